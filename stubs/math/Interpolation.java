package math;

/** Stand-in: libGDX's Interpolation under the readable name (it is the same w1.Interpolation, with the curves the challenge screen names). */
public class Interpolation extends w1.Interpolation {
    public static final Method popIn = new Method(com.badlogic.gdx.math.Interpolation.swingOut);
    public static final Method pulse = new Method(com.badlogic.gdx.math.Interpolation.elasticOut);
    public static final Method slide = new Method(com.badlogic.gdx.math.Interpolation.pow2Out);

    public Interpolation(com.badlogic.gdx.math.Interpolation curve) {
        super(curve);
    }

    public static class Method extends Interpolation {
        public Method(com.badlogic.gdx.math.Interpolation curve) {
            super(curve);
        }
    }
}
