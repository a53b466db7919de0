package c2;

/** Stand-in for scene2d's Widget: an actor that lays itself out. */
public class Widget extends a2.Actor implements Layout {
    public boolean A = true;
    public boolean fillParent;

    public float i() {
        return 0;
    }

    public float f() {
        return 0;
    }

    public float getMinWidth() {
        return i();
    }

    public float getMinHeight() {
        return f();
    }

    public float getMaxWidth() {
        return 0;
    }

    public float getMaxHeight() {
        return 0;
    }

    /** invalidate */
    public void Y() {
        A = true;
    }

    /** invalidateHierarchy */
    public void h() {
        Y();
        if (parent instanceof Layout) ((Layout) parent).h();
    }

    /** validate */
    public void j() {
        if (fillParent && parent != null) {
            float parentWidth = a_5 != null && parent == a_5.e ? a_5.c.b : parent.width;
            float parentHeight = a_5 != null && parent == a_5.e ? a_5.c.c : parent.height;
            setSize(parentWidth, parentHeight);
        }
        if (!A) return;
        A = false;
        k0();
    }

    /** layout */
    public void k0() {
    }

    /** pack */
    public void m0() {
        setSize(i(), f());
        j();
    }

    @Override
    public void sizeChanged() {
        Y();
    }

    @Override
    public void draw(j1.Batch batch, float parentAlpha) {
        j();
    }
}
