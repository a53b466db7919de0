package c2;

/** Stand-in for scene2d's Image: a0 setDrawable; the drawable's size is its preferred size. */
public class f_2 extends Widget {
    public d2.g_2 drawable;

    public f_2() {
    }

    public f_2(d2.g_2 drawable) {
        a0(drawable);
        R(i(), f());
    }

    /** setDrawable */
    public void a0(d2.g_2 drawable) {
        if (this.drawable == drawable) return;
        if (drawable != null) {
            if (i() != drawable.a() || f() != drawable.b()) h();
        } else h();
        this.drawable = drawable;
    }

    @Override
    public float i() {
        return drawable == null ? 0 : drawable.a();
    }

    @Override
    public float f() {
        return drawable == null ? 0 : drawable.b();
    }

    @Override
    public void v(j1.a_2 batch, float parentAlpha) {
        j();
        batch.N(s.a, s.b, s.c, s.d * parentAlpha);
        if (drawable == null) return;
        if (drawable instanceof d2.o_2 && (p != 1 || q != 1 || r != 0))
            ((d2.o_2) drawable).f(batch, j, k, n, o, l, m, p, q, r);
        else drawable.e(batch, j, k, l * p, m * q);
    }
}
