package d2;

/** Stand-in for scene2d's ClickListener. */
public class ClickListener extends a2.InputListener {
    public static float tapSquareSize = 14;
    public boolean pressed;
    public float touchDownX = -1, touchDownY = -1;
    public int pressedPointer = -1, pressedButton = -1, button;
    public boolean over, cancelled;
    public int tapCount;
    private long lastTapTime;

    public ClickListener() {
    }

    public ClickListener(int button) {
        this.button = button;
    }

    public boolean isOver(a2.Actor actor, float x, float y) {
        a2.Actor hit = actor.hit(x, y, true);
        if (hit == null || !hit.isDescendantOf(actor)) return inTapSquare(x, y);
        return true;
    }

    public boolean inTapSquare(float x, float y) {
        if (touchDownX == -1 && touchDownY == -1) return false;
        return Math.abs(x - touchDownX) < tapSquareSize && Math.abs(y - touchDownY) < tapSquareSize;
    }

    @Override
    public boolean touchDown(a2.InputEvent event, float x, float y, int pointer, int button) {
        if (pressed) return false;
        if (pointer == 0 && this.button != -1 && button != this.button) return false;
        // No visual-pressed time is recorded here, unlike libGDX, which keeps the actor shown as
        // pressed for a short while after a tap.
        pressed = true;
        pressedPointer = pointer;
        pressedButton = button;
        touchDownX = x;
        touchDownY = y;
        return true;
    }

    @Override
    public void touchDragged(a2.InputEvent event, float x, float y, int pointer) {
        if (pointer != pressedPointer || cancelled) return;
        pressed = isOver(event.listenerActor, x, y);
        if (!pressed) touchDownX = touchDownY = -1;
    }

    @Override
    public void touchUp(a2.InputEvent event, float x, float y, int pointer, int button) {
        if (pointer == pressedPointer) {
            if (!cancelled) {
                boolean touchUpOver = isOver(event.listenerActor, x, y);
                if (touchUpOver && pointer == 0 && this.button != -1 && button != this.button) touchUpOver = false;
                if (touchUpOver) {
                    long time = System.nanoTime();
                    // The tap interval is fixed at 0.4 seconds here, while libGDX keeps it in a
                    // field that can be set.
                    if (time - lastTapTime > 400000000L) tapCount = 0;
                    tapCount++;
                    lastTapTime = time;
                    clicked(x, y);
                }
            }
            pressed = false;
            pressedPointer = -1;
            pressedButton = -1;
            cancelled = false;
        }
    }

    @Override
    public void enter(a2.InputEvent event, float x, float y, int pointer, a2.Actor fromActor) {
        if (pointer == -1 && !cancelled) over = true;
    }

    @Override
    public void exit(a2.InputEvent event, float x, float y, int pointer, a2.Actor toActor) {
        if (pointer == -1 && !cancelled) over = false;
    }

    /**
     * The InputEvent is not passed here, unlike libGDX's clicked(event, x, y).
     */
    public void clicked(float x, float y) {
    }

    public void cancel() {
        if (pressedPointer == -1) return;
        cancelled = true;
        pressed = false;
    }
}
