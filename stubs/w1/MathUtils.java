package w1;

/** Stand-in for libGDX's MathUtils; hands on to the real one. */
public final class MathUtils {
    public static final java.util.Random random = com.badlogic.gdx.math.MathUtils.random;

    public static float clamp(float value, float min, float max) {
        return com.badlogic.gdx.math.MathUtils.clamp(value, min, max);
    }

    public static float cosDeg(float degrees) {
        return com.badlogic.gdx.math.MathUtils.cosDeg(degrees);
    }

    public static float sinDeg(float degrees) {
        return com.badlogic.gdx.math.MathUtils.sinDeg(degrees);
    }

    public static float random(float range) {
        return com.badlogic.gdx.math.MathUtils.random(range);
    }

    public static float random(float start, float end) {
        return com.badlogic.gdx.math.MathUtils.random(start, end);
    }

    public static int round(float value) {
        return com.badlogic.gdx.math.MathUtils.round(value);
    }
}
