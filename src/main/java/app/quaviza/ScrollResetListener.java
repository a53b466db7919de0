package app.quaviza;

/**
 * A capture listener that clears the owning ScrollableCanvas's pressed flag on each touch down and
 * returns false, so it does not handle the touch itself.
 */
public final class ScrollResetListener extends a2.InputListener {
    public final ScrollableCanvas owner;

    public ScrollResetListener(ScrollableCanvas owner) {
        this.owner = owner;
    }

    @Override
    public final boolean touchDown(a2.InputEvent event, float x, float y, int pointer, int button) {
        owner.pressed = false;
        return false;
    }
}
