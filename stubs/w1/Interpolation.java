package w1;

/** Stand-in for libGDX's Interpolation. Hands on to libGDX's curves. */
public class Interpolation {
    public static final Interpolation linear = new Interpolation(com.badlogic.gdx.math.Interpolation.linear);
    public static final b smooth = new b(com.badlogic.gdx.math.Interpolation.smooth);
    public static final c fade = new c(com.badlogic.gdx.math.Interpolation.fade);
    public static final Interpolation pow2 = new Interpolation(com.badlogic.gdx.math.Interpolation.pow2);
    public static final Interpolation pow2In = new Interpolation(com.badlogic.gdx.math.Interpolation.pow2In);
    public static final Interpolation pow2Out = new Interpolation(com.badlogic.gdx.math.Interpolation.pow2Out);
    public static final Interpolation sine = new Interpolation(com.badlogic.gdx.math.Interpolation.sine);
    public static final Interpolation swingOut = new Interpolation(com.badlogic.gdx.math.Interpolation.swingOut);

    public final com.badlogic.gdx.math.Interpolation curve;

    public Interpolation(com.badlogic.gdx.math.Interpolation curve) {
        this.curve = curve;
    }

    /** apply */
    public float apply(float alpha) {
        // Only the one-argument apply exists here; libGDX also offers apply(start, end, a).
        return curve.apply(alpha);
    }

    public static class b extends Interpolation {
        public b(com.badlogic.gdx.math.Interpolation curve) {
            super(curve);
        }
    }

    public static class c extends Interpolation {
        public c(com.badlogic.gdx.math.Interpolation curve) {
            super(curve);
        }
    }
}
