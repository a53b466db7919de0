package i1;

/** Stand-in for libGDX's Colors: a is the map of named colours. */
public final class b_2 {
    public static final e2.y_2<String, a_2> a = new e2.y_2<>();
}
