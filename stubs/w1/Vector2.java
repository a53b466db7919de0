package w1;

/** Stand-in for libGDX's Vector2. */
public class Vector2 {
    public float x;
    public float y;

    public Vector2() {
    }

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** set */
    public Vector2 set(Vector2 v) {
        x = v.x;
        y = v.y;
        return this;
    }

    /** add */
    public Vector2 add(Vector2 v) {
        x += v.x;
        y += v.y;
        return this;
    }

    /** sub */
    public Vector2 sub(Vector2 v) {
        x -= v.x;
        y -= v.y;
        return this;
    }

    /** nor */
    public Vector2 nor() {
        float len = len();
        if (len != 0) {
            x /= len;
            y /= len;
        }
        return this;
    }

    /** scl */
    public Vector2 scl(float scalar) {
        x *= scalar;
        y *= scalar;
        return this;
    }

    /** angleDeg, in [0, 360) */
    public float angleDeg() {
        float angle = (float) Math.atan2(y, x) * com.badlogic.gdx.math.MathUtils.radiansToDegrees;
        return angle < 0 ? angle + 360 : angle;
    }

    public float len() {
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    public boolean equals(Object o) {
        // Uses instanceof, so a subclass such as math.Vector2 with the same bits compares equal;
        // libGDX's equals needs the same class.
        if (!(o instanceof Vector2)) return false;
        Vector2 v = (Vector2) o;
        return Float.floatToIntBits(x) == Float.floatToIntBits(v.x) && Float.floatToIntBits(y) == Float.floatToIntBits(v.y);
    }

    @Override
    public int hashCode() {
        return 31 * Float.floatToIntBits(x) + Float.floatToIntBits(y);
    }
}
