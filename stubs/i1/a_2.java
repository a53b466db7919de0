package i1;

/** Stand-in for libGDX's Color under its shrunk name: a, b, c and d are r, g, b and a. */
public class a_2 {
    public static final a_2 e = new a_2(1, 1, 1, 1);
    public static final a_2 f = new a_2(0xbfbfbfff);
    public static final a_2 q = new a_2(0, 1, 1, 1);
    public static final a_2 s = new a_2(0x00ff00ff);
    public static final a_2 x = new a_2(0xffff00ff);
    public static final a_2 E = new a_2(0xff0000ff);
    public static final a_2 J = new a_2(1, 0, 1, 1);

    public float a, b, c, d;

    public a_2() {
    }

    public a_2(float r, float g, float b, float a) {
        f(r, g, b, a);
    }

    public a_2(a_2 color) {
        g(color);
    }

    /** From an RGBA8888 int. */
    public a_2(int rgba8888) {
        com.badlogic.gdx.graphics.Color c = new com.badlogic.gdx.graphics.Color(rgba8888);
        f(c.r, c.g, c.b, c.a);
    }

    /** set(r, g, b, a), clamped like libGDX's */
    public a_2 f(float r, float g, float b, float a) {
        this.a = r;
        this.b = g;
        this.c = b;
        this.d = a;
        return clamp();
    }

    /** set(Color) */
    public a_2 g(a_2 color) {
        return f(color.a, color.b, color.c, color.d);
    }

    /** Readable alias of g (set(Color)). */
    public a_2 set(a_2 color) {
        return g(color);
    }

    public a_2 clamp() {
        a = Math.max(0, Math.min(1, a));
        b = Math.max(0, Math.min(1, b));
        c = Math.max(0, Math.min(1, c));
        d = Math.max(0, Math.min(1, d));
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof a_2)) return false;
        a_2 x = (a_2) o;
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
