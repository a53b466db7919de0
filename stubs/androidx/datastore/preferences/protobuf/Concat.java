/** Stand-in for a string helper the shrinker outlined: of concatenates. */
package androidx.datastore.preferences.protobuf;

public final class Concat {
    public static String of(String a, String b) {
        return a + b;
    }

    /** text + number (e.g. "+" and 5 give "+5"). */
    public static String of(String text, int number) {
        return text + number;
    }

    /** text + number + text + number. */
    public static String of(String text1, int number1, String text2, int number2) {
        return text1 + number1 + text2 + number2;
    }
}
