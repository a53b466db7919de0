package app.math;

/** Stand-in for libGDX's Interpolation under readable names: SMOOTH is Interpolation.smooth. */
public final class Easing {
    public static final Curve SMOOTH = new Curve(com.badlogic.gdx.math.Interpolation.smooth);

    public static final class Curve {
        public final com.badlogic.gdx.math.Interpolation interpolation;

        public Curve(com.badlogic.gdx.math.Interpolation interpolation) {
            this.interpolation = interpolation;
        }

        public float apply(float a) {
            return interpolation.apply(a);
        }
    }
}
