package c2;

/** Stand-in for scene2d's Layout. */
public interface Layout {
    /**
     * This stub lacks libGDX's setFillParent and setLayoutEnabled.
     */
    float getPrefWidth();

    float getPrefHeight();

    float getMinWidth();

    float getMinHeight();

    float getMaxWidth();

    float getMaxHeight();

    void invalidate();

    void invalidateHierarchy();

    void validate();

    void layout();

    void pack();
}
