package math;

import com.badlogic.gdx.math.MathUtils;

/** Stand-in: libGDX's MathUtils under the readable name the aiming code uses; hands on to the real one. */
public final class MathUtil {
    public static final java.util.Random random = MathUtils.random;

    public static float cosDeg(float degrees) {
        return MathUtils.cosDeg(degrees);
    }

    public static float sinDeg(float degrees) {
        return MathUtils.sinDeg(degrees);
    }
}
