package app.view;

/** A UI viewport's world size (ScalableViewport keeps it up to date on resize); viewport.Size/ScreenSize are its other names. */
public final class ScreenBounds extends viewport.ScreenSize {
}
