package w1;

/** Stand-in for libGDX's Vector2: c and d are x and y. */
public class Vector2 {
    public float c;
    public float d;

    public Vector2() {
    }

    public Vector2(float x, float y) {
        c = x;
        d = y;
    }

    /** set */
    public Vector2 f(Vector2 v) {
        c = v.c;
        d = v.d;
        return this;
    }

    /** add */
    public Vector2 a(Vector2 v) {
        c += v.c;
        d += v.d;
        return this;
    }

    /** sub */
    public Vector2 h(Vector2 v) {
        c -= v.c;
        d -= v.d;
        return this;
    }

    /** nor */
    public Vector2 d() {
        float len = len();
        if (len != 0) {
            c /= len;
            d /= len;
        }
        return this;
    }

    /** scl */
    public Vector2 e(float scalar) {
        c *= scalar;
        d *= scalar;
        return this;
    }

    /** angleDeg, in [0, 360) */
    public float b() {
        float angle = (float) Math.atan2(d, c) * com.badlogic.gdx.math.MathUtils.radiansToDegrees;
        return angle < 0 ? angle + 360 : angle;
    }

    public float len() {
        return (float) Math.sqrt(c * c + d * d);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Vector2)) return false;
        Vector2 v = (Vector2) o;
        return Float.floatToIntBits(c) == Float.floatToIntBits(v.c) && Float.floatToIntBits(d) == Float.floatToIntBits(v.d);
    }

    @Override
    public int hashCode() {
        return 31 * Float.floatToIntBits(c) + Float.floatToIntBits(d);
    }
}
