package w1;

import com.badlogic.gdx.math.Interpolation;

/** Stand-in for libGDX's Interpolation under its shrunk name; a(alpha) is apply. Hands on to libGDX's curves. */
public class f_2 {
    public static final f_2 a = new f_2(Interpolation.linear);
    public static final b b = new b(Interpolation.smooth);
    public static final c c = new c(Interpolation.fade);
    public static final f_2 d = new f_2(Interpolation.pow2);
    public static final f_2 e = new f_2(Interpolation.pow2In);
    public static final f_2 f = new f_2(Interpolation.pow2Out);
    public static final f_2 g = new f_2(Interpolation.sine);
    public static final f_2 j = new f_2(Interpolation.swingOut);

    public final Interpolation curve;

    public f_2(Interpolation curve) {
        this.curve = curve;
    }

    /** apply */
    public float a(float alpha) {
        return curve.apply(alpha);
    }

    public static class b extends f_2 {
        public b(Interpolation curve) {
            super(curve);
        }
    }

    public static class c extends f_2 {
        public c(Interpolation curve) {
            super(curve);
        }
    }
}
