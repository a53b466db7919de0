package c2;

/** Stand-in for scene2d's WidgetGroup: a group that lays its children out. A is needsLayout, B fillParent. */
public class WidgetGroup extends a2.Group implements Layout {
    public boolean A = true;
    public boolean B;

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
        if (B && parent != null) {
            float parentWidth = a_5 != null && parent == a_5.e ? a_5.c.b : parent.width;
            float parentHeight = a_5 != null && parent == a_5.e ? a_5.c.c : parent.height;
            if (width != parentWidth || height != parentHeight) {
                setSize(parentWidth, parentHeight);
                Y();
            }
        }
        if (!A) return;
        A = false;
        k0();
        if (A) {
            A = false;
            k0();
        }
    }

    /** layout */
    public void k0() {
    }

    /** pack */
    public void m0() {
        setSize(i(), f());
        j();
        if (A) {
            setSize(i(), f());
            j();
        }
    }

    @Override
    public void childrenChanged() {
        h();
    }

    @Override
    public void sizeChanged() {
        Y();
    }

    @Override
    public void draw(j1.Batch batch, float parentAlpha) {
        j();
        super.draw(batch, parentAlpha);
    }

    @Override
    public a2.Actor hit(float x, float y, boolean touchable) {
        j();
        return super.hit(x, y, touchable);
    }

    // Readable aliases.
    public void invalidate() { Y(); }
    public void validate() { j(); }
}
