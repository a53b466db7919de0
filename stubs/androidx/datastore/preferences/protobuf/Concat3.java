package androidx.datastore.preferences.protobuf;

/** A string helper the shrinker outlined: of concatenates three strings. */
public final class Concat3 {
    public static String of(String a, String b, String c) {
        return a + b + c;
    }
}
