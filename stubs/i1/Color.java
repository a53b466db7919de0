package i1;

/** Stand-in for libGDX's Color. */
public class Color {
    public static final Color WHITE = new Color(1, 1, 1, 1);
    public static final Color LIGHT_GRAY = new Color(0xbfbfbfff);
    public static final Color CYAN = new Color(0, 1, 1, 1);
    public static final Color GREEN = new Color(0x00ff00ff);
    public static final Color YELLOW = new Color(0xffff00ff);
    public static final Color RED = new Color(0xff0000ff);
    public static final Color MAGENTA = new Color(1, 0, 1, 1);

    public float r, g, b, a;

    public Color() {
    }

    public Color(float r, float g, float b, float a) {
        set(r, g, b, a);
    }

    public Color(Color color) {
        set(color);
    }

    /** From an RGBA8888 int. */
    public Color(int rgba8888) {
        com.badlogic.gdx.graphics.Color c = new com.badlogic.gdx.graphics.Color(rgba8888);
        set(c.r, c.g, c.b, c.a);
    }

    /** set(r, g, b, a), clamped like libGDX's */
    public Color set(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
        return clamp();
    }

    /** set(Color) */
    public Color set(Color color) {
        return set(color.r, color.g, color.b, color.a);
    }

    public Color clamp() {
        r = Math.max(0, Math.min(1, r));
        g = Math.max(0, Math.min(1, g));
        b = Math.max(0, Math.min(1, b));
        a = Math.max(0, Math.min(1, a));
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // The floats are compared exactly and any subclass matches; libGDX's Color compares the
        // packed 8-bit values (toIntBits) and needs the same class.
        if (!(o instanceof Color)) return false;
        Color x = (Color) o;
        return r == x.r && g == x.g && b == x.b && a == x.a;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(r, g, b, a);
    }

    @Override
    public String toString() {
        // The text starts with '#' here; libGDX's toString gives the eight hex digits alone.
        return String.format("#%02x%02x%02x%02x", (int) (r * 255), (int) (g * 255), (int) (b * 255), (int) (a * 255));
    }
}
