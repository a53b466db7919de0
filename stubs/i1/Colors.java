package i1;

/** Stand-in for libGDX's Colors: a is the map of named colours. */
public final class Colors {
    public static final e2.ObjectMap<String, Color> a = new e2.ObjectMap<>();
}
