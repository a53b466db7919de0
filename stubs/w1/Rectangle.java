package w1;

/** Stand-in for libGDX's Rectangle: c/d are x/y, e/f width/height; a(x, y) is contains. */
public class Rectangle {
    public float c, d, e, f;

    public Rectangle() {
    }

    public Rectangle(float x, float y, float width, float height) {
        c = x;
        d = y;
        e = width;
        f = height;
    }

    public Rectangle set(float x, float y, float width, float height) {
        c = x;
        d = y;
        e = width;
        f = height;
        return this;
    }

    /** contains */
    public boolean a(float x, float y) {
        return c <= x && c + e >= x && d <= y && d + f >= y;
    }
}
