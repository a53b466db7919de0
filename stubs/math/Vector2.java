package math;

/** Stand-in: libGDX's Vector2 under the readable name the aiming code uses; it is the same w1.Vector2. */
public class Vector2 extends w1.Vector2 {
    public Vector2() {
    }

    public Vector2(float x, float y) {
        super(x, y);
    }

    public Vector2 set(w1.Vector2 v) {
        super.set(v);
        return this;
    }

    public Vector2 copyFrom(w1.Vector2 v) {
        set(v);
        return this;
    }

    public Vector2 add(w1.Vector2 v) {
        super.add(v);
        return this;
    }

    public Vector2 rotateRad(float radians) {
        float cos = (float) Math.cos(radians), sin = (float) Math.sin(radians);
        float x = this.x * cos - y * sin;
        y = this.x * sin + y * cos;
        this.x = x;
        return this;
    }

    public Vector2 setLength(float length) {
        nor();
        scl(length);
        return this;
    }

    public float getLength() {
        return len();
    }

    public float getAngle() {
        return angleDeg();
    }
}
