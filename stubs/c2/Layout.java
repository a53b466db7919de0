package c2;

/** Stand-in for scene2d's Layout: i/f are the preferred width and height, Y invalidate, h invalidateHierarchy, j validate, k0 layout, m0 pack. */
public interface Layout {
    float i();

    float f();

    float getMinWidth();

    float getMinHeight();

    float getMaxWidth();

    float getMaxHeight();

    void Y();

    void h();

    void j();

    void k0();

    void m0();
}
