package c2;

/** Stand-in for scene2d's Image: the drawable's size is its preferred size. */
public class Image extends Widget {
    public d2.Drawable drawable;

    public Image() {
    }

    public Image(d2.Drawable drawable) {
        setDrawable(drawable);
        setSize(getPrefWidth(), getPrefHeight());
    }

    /** setDrawable */
    public void setDrawable(d2.Drawable drawable) {
        if (this.drawable == drawable) return;
        if (drawable != null) {
            if (getPrefWidth() != drawable.getMinWidth() || getPrefHeight() != drawable.getMinHeight()) invalidateHierarchy();
        } else invalidateHierarchy();
        this.drawable = drawable;
    }

    @Override
    public float getPrefWidth() {
        return drawable == null ? 0 : drawable.getMinWidth();
    }

    @Override
    public float getPrefHeight() {
        return drawable == null ? 0 : drawable.getMinHeight();
    }

    /**
     * There is no scaling or alignment here: the drawable always fills the actor's whole bounds,
     * as libGDX's Image does only with Scaling.stretch, its default.
     */
    @Override
    public void draw(j1.Batch batch, float parentAlpha) {
        validate();
        batch.setColor(s.r, s.g, s.b, s.a * parentAlpha);
        if (drawable == null) return;
        if (drawable instanceof d2.TransformDrawable && (scaleX != 1 || scaleY != 1 || rotation != 0))
            ((d2.TransformDrawable) drawable).draw(batch, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
        else drawable.draw(batch, x, y, width * scaleX, height * scaleY);
    }
}
