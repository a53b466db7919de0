package c2;

/**
 * Stand-in for scene2d's Window: a table with a style, movable (r0), modal (s0) and resizable (t0)
 * flags, v0 keep within stage. A modal window takes every touch on the stage.
 */
public class k0_2 extends y_2 {
    public a_2 q0;
    public boolean r0 = true;
    public boolean s0;
    public boolean t0;
    public boolean v0 = true;

    public k0_2(a_2 style) {
        q0 = style;
        g = 1;
        x = true;
        background = style.c;
        R(150, 150);
    }

    @Override
    public a2.b_2 hit(float x, float y, boolean touchable) {
        if (!h) return null;
        a2.b_2 hit = super.hit(x, y, touchable);
        if (hit == null && s0 && (!touchable || g == 1)) return this;
        return hit;
    }

    @Override
    public void v(j1.a_2 batch, float parentAlpha) {
        if (s0 && a_5 != null && q0.d != null && b == a_5.e) q0.d.e(batch, 0, 0, a_5.c.b, a_5.c.c);
        super.v(batch, parentAlpha);
    }

    /** Stand-in for WindowStyle: a the title font, b its colour, c the background, d the dimming behind a modal window. */
    public static class a_2 {
        public j1.b_2 a;
        public i1.a_2 b;
        public d2.g_2 c, d;

        public a_2(j1.b_2 titleFont, i1.a_2 titleFontColor, d2.g_2 background) {
            a = titleFont;
            b = titleFontColor;
            c = background;
        }
    }
}
