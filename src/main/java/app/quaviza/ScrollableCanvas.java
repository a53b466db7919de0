package app.quaviza;

public final class ScrollableCanvas extends c2.o_2 {
    public boolean pressed = false;

    public ScrollableCanvas(a2.e_2 content) {
        super(content);
        // pressed starts false, and ScrollResetListener clears it on every i event.
        q(new ScrollResetListener(this));
    }

}
