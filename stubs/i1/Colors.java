package i1;

/** Stand-in for libGDX's Colors: map holds the named colours. */
public final class Colors {
    /**
     * The map starts empty here; libGDX's Colors fills it with its named colours when the class
     * loads.
     */
    public static final e2.ObjectMap<String, Color> map = new e2.ObjectMap<>();
}
