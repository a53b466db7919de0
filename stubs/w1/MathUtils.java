package w1;

/** Stand-in for libGDX's MathUtils; hands on to the real one. a is its Random. */
public final class MathUtils {
    public static final java.util.Random a = com.badlogic.gdx.math.MathUtils.random;

    /** clamp */
    public static float b(float value, float min, float max) {
        return com.badlogic.gdx.math.MathUtils.clamp(value, min, max);
    }

    /** cosDeg */
    public static float c(float degrees) {
        return com.badlogic.gdx.math.MathUtils.cosDeg(degrees);
    }

    /** sinDeg */
    public static float k(float degrees) {
        return com.badlogic.gdx.math.MathUtils.sinDeg(degrees);
    }

    /** random(range) */
    public static float f(float range) {
        return com.badlogic.gdx.math.MathUtils.random(range);
    }

    /** random(start, end) */
    public static float g(float start, float end) {
        return com.badlogic.gdx.math.MathUtils.random(start, end);
    }

    /** round */
    public static int i(float value) {
        return com.badlogic.gdx.math.MathUtils.round(value);
    }
}
