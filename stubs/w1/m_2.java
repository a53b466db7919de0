package w1;

/** Stand-in for libGDX's Vector2 under its shrunk name: c and d are x and y. */
public class m_2 {
    public float c;
    public float d;

    public m_2() {
    }

    public m_2(float x, float y) {
        c = x;
        d = y;
    }

    /** set */
    public m_2 f(m_2 v) {
        c = v.c;
        d = v.d;
        return this;
    }

    /** add */
    public m_2 a(m_2 v) {
        c += v.c;
        d += v.d;
        return this;
    }

    /** sub */
    public m_2 h(m_2 v) {
        c -= v.c;
        d -= v.d;
        return this;
    }

    /** nor */
    public m_2 d() {
        float len = len();
        if (len != 0) {
            c /= len;
            d /= len;
        }
        return this;
    }

    /** scl */
    public m_2 e(float scalar) {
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
        if (!(o instanceof m_2)) return false;
        m_2 v = (m_2) o;
        return Float.floatToIntBits(c) == Float.floatToIntBits(v.c) && Float.floatToIntBits(d) == Float.floatToIntBits(v.d);
    }

    @Override
    public int hashCode() {
        return 31 * Float.floatToIntBits(c) + Float.floatToIntBits(d);
    }
}
