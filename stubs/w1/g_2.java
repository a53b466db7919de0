package w1;

import com.badlogic.gdx.math.MathUtils;

/** Stand-in for libGDX's MathUtils under its shrunk name; hands on to the real one. a is its Random. */
public final class g_2 {
    public static final java.util.Random a = MathUtils.random;

    /** clamp */
    public static float b(float value, float min, float max) {
        return MathUtils.clamp(value, min, max);
    }

    /** cosDeg */
    public static float c(float degrees) {
        return MathUtils.cosDeg(degrees);
    }

    /** sinDeg */
    public static float k(float degrees) {
        return MathUtils.sinDeg(degrees);
    }

    /** random(range) */
    public static float f(float range) {
        return MathUtils.random(range);
    }

    /** random(start, end) */
    public static float g(float start, float end) {
        return MathUtils.random(start, end);
    }

    /** round */
    public static int i(float value) {
        return MathUtils.round(value);
    }
}
