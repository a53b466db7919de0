package i1;

/** Stand-in for libGDX's Color: a, b, c and d are r, g, b and a. */
public class Color {
    public static final Color WHITE = new Color(1, 1, 1, 1);
    public static final Color LIGHT_GRAY = new Color(0xbfbfbfff);
    public static final Color CYAN = new Color(0, 1, 1, 1);
    public static final Color GREEN = new Color(0x00ff00ff);
    public static final Color YELLOW = new Color(0xffff00ff);
    public static final Color RED = new Color(0xff0000ff);
    public static final Color MAGENTA = new Color(1, 0, 1, 1);

    public float a, b, c, d;

    public Color() {
    }

    public Color(float r, float g, float b, float a) {
        f(r, g, b, a);
    }

    public Color(Color color) {
        g(color);
    }

    /** From an RGBA8888 int. */
    public Color(int rgba8888) {
        com.badlogic.gdx.graphics.Color c = new com.badlogic.gdx.graphics.Color(rgba8888);
        f(c.r, c.g, c.b, c.a);
    }

    /** set(r, g, b, a), clamped like libGDX's */
    public Color f(float r, float g, float b, float a) {
        this.a = r;
        this.b = g;
        this.c = b;
        this.d = a;
        return clamp();
    }

    /** set(Color) */
    public Color g(Color color) {
        return f(color.a, color.b, color.c, color.d);
    }

    /** Readable alias of g (set(Color)). */
    public Color set(Color color) {
        return g(color);
    }

    public Color clamp() {
        a = Math.max(0, Math.min(1, a));
        b = Math.max(0, Math.min(1, b));
        c = Math.max(0, Math.min(1, c));
        d = Math.max(0, Math.min(1, d));
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Color)) return false;
        Color x = (Color) o;
        return a == x.a && b == x.b && c == x.c && d == x.d;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(a, b, c, d);
    }

    @Override
    public String toString() {
        return String.format("#%02x%02x%02x%02x", (int) (a * 255), (int) (b * 255), (int) (c * 255), (int) (d * 255));
    }
}
