package app.view;

/** A UI viewport's world size (ScalableViewport keeps it up to date on resize); viewport.Size is its other name. */
public final class ScreenBounds extends viewport.Size {
}
