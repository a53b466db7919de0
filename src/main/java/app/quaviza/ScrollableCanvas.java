/*
 * A scroll pane over a group whose pressed flag is cleared by a capture listener on each touch
 * down.
 */
package app.quaviza;

public final class ScrollableCanvas extends c2.ScrollPane {
    public boolean pressed = false;

    public ScrollableCanvas(a2.Group content) {
        super(content);
        addCaptureListener(new ScrollResetListener(this));
    }

}
