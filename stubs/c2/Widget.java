/*
 * There is no switch to turn layout off.
 */
package c2;

/** Stand-in for scene2d's Widget: an actor that lays itself out. */
public class Widget extends a2.Actor implements Layout {
    public boolean needsLayout = true;
    public boolean fillParent;

    public float getPrefWidth() {
        return 0;
    }

    public float getPrefHeight() {
        return 0;
    }

    public float getMinWidth() {
        return getPrefWidth();
    }

    public float getMinHeight() {
        return getPrefHeight();
    }

    public float getMaxWidth() {
        return 0;
    }

    public float getMaxHeight() {
        return 0;
    }

    public void invalidate() {
        needsLayout = true;
    }

    public void invalidateHierarchy() {
        invalidate();
        if (parent instanceof Layout) ((Layout) parent).invalidateHierarchy();
    }

    public void validate() {
        if (fillParent && parent != null) {
            float parentWidth = a_5 != null && parent == a_5.root ? a_5.viewport.worldWidth : parent.width;
            float parentHeight = a_5 != null && parent == a_5.root ? a_5.viewport.worldHeight : parent.height;
            setSize(parentWidth, parentHeight);
        }
        if (!needsLayout) return;
        needsLayout = false;
        layout();
    }

    public void layout() {
    }

    public void pack() {
        setSize(getPrefWidth(), getPrefHeight());
        validate();
    }

    @Override
    public void sizeChanged() {
        invalidate();
    }

    @Override
    public void draw(j1.Batch batch, float parentAlpha) {
        validate();
    }
}
