package graphics;

/** Stand-in: libGDX's Color under the readable name the challenge code uses; it is the same i1.Color. */
public class Color extends i1.Color {
    public static final Color WHITE = new Color(1, 1, 1, 1);

    public Color(int rgba8888) {
        super(rgba8888);
    }

    public Color(float r, float g, float b, float a) {
        super(r, g, b, a);
    }
}
