package androidx.activity;

/** Stand-in for a small arithmetic helper the shrinker outlined: b(a, b, c, d) = a * b + c + d. */
public final class e_2 {
    public static float b(float a, float b, float c, float d) {
        return a * b + c + d;
    }
}
