package androidx.datastore.preferences.protobuf;

/** A string helper the shrinker outlined: d concatenates three strings. */
public final class Concat3 {
    public static String d(String a, String b, String c) {
        return a + b + c;
    }
}
