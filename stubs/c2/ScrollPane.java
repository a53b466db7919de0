package c2;

/**
 * Stand-in for scene2d's ScrollPane: a group that shows part of its widget and scrolls it when
 * dragged (flickScrollListener.detector.panning while panning).
 */
public class ScrollPane extends WidgetGroup {
    public a2.Actor widget;
    public final w1.Rectangle widgetAreaBounds = new w1.Rectangle();
    public final FlickListener flickScrollListener = new FlickListener();
    public boolean scrollX, scrollY;
    public float amountX, amountY, visualAmountX, visualAmountY, maxX, maxY;
    public float flingTime = 1, flingTimer;
    public boolean disableX, disableY;
    public int draggingPointer = -1;
    private float velocityX, velocityY;

    public ScrollPane(a2.Actor widget) {
        touchable = 1;
        transform = true;
        this.widget = widget;
        if (widget != null) addActor(widget);
        addListener(flickScrollListener);
        setSize(150, 150);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (flingTimer > 0) {
            float alpha = flingTimer / flingTime;
            amountX = clamp(amountX - velocityX * alpha * delta, maxX);
            amountY = clamp(amountY - velocityY * alpha * delta, maxY);
            flingTimer = Math.max(0, flingTimer - delta);
        }
        // The visible scroll jumps straight to the target here; libGDX's ScrollPane eases it there
        // over several frames when smooth scrolling is on, as it is by default.
        visualAmountX = amountX;
        visualAmountY = amountY;
        positionWidget();
    }

    private static float clamp(float value, float max) {
        return Math.max(0, Math.min(max, value));
    }

    private float widgetWidth() {
        return widget instanceof Layout ? Math.max(((Layout) widget).getPrefWidth(), width) : widget.width;
    }

    private float widgetHeight() {
        return widget instanceof Layout ? Math.max(((Layout) widget).getPrefHeight(), height) : widget.height;
    }

    @Override
    public void layout() {
        if (widget == null) return;
        widgetAreaBounds.set(0, 0, width, height);
        float widgetWidth = widgetWidth(), widgetHeight = widgetHeight();
        scrollX = !disableX && widgetWidth > width;
        scrollY = !disableY && widgetHeight > height;
        maxX = scrollX ? widgetWidth - width : 0;
        maxY = scrollY ? widgetHeight - height : 0;
        if (!scrollX) widgetWidth = disableX ? width : widgetWidth;
        // With disableY set the widget still keeps its full preferred height here, whereas
        // libGDX's ScrollPane then sizes it to the pane's height, as disableX does for width.
        widget.setSize(widgetWidth, widgetHeight);
        if (widget instanceof Layout) ((Layout) widget).validate();
        amountX = clamp(amountX, maxX);
        amountY = clamp(amountY, maxY);
        positionWidget();
    }

    private void positionWidget() {
        if (widget == null) return;
        float y = -maxY + visualAmountY;
        widget.setPosition(-visualAmountX, y);
    }

    @Override
    public void scaleChanged() {
    }

    /** The drag that scrolls the pane; detector.panning is set while it pans. */
    public final class FlickListener extends a2.InputListener {
        public final Detector detector = new Detector();
        private float startX, startY, lastX, lastY;
        private long lastTime;

        @Override
        public boolean touchDown(a2.InputEvent event, float x, float y, int pointer, int button) {
            if (draggingPointer != -1) return false;
            draggingPointer = pointer;
            startX = lastX = event.stageX;
            startY = lastY = event.stageY;
            lastTime = System.nanoTime();
            velocityX = velocityY = 0;
            flingTimer = 0;
            return true;
        }

        @Override
        public void touchDragged(a2.InputEvent event, float x, float y, int pointer) {
            if (pointer != draggingPointer) return;
            float deltaX = event.stageX - lastX, deltaY = event.stageY - lastY;
            if (!detector.panning && (Math.abs(event.stageX - startX) > d2.ClickListener.tapSquareSize || Math.abs(event.stageY - startY) > d2.ClickListener.tapSquareSize)) {
                detector.panning = true;
                if (a_5 != null) a_5.cancelTouchFocusExcept(this, ScrollPane.this);
            }
            if (!detector.panning) return;
            long now = System.nanoTime();
            float seconds = Math.max(0.001f, (now - lastTime) / 1e9f);
            velocityX = deltaX / seconds;
            velocityY = deltaY / seconds;
            lastTime = now;
            // Dragging is always held within 0 to max here, unlike libGDX's ScrollPane, which by
            // default lets a drag overscroll past the edges and springs back.
            if (scrollX) amountX = clamp(amountX - deltaX, maxX);
            if (scrollY) amountY = clamp(amountY + deltaY, maxY);
            lastX = event.stageX;
            lastY = event.stageY;
        }

        @Override
        public void touchUp(a2.InputEvent event, float x, float y, int pointer, int button) {
            if (pointer != draggingPointer) return;
            draggingPointer = -1;
            if (detector.panning && (Math.abs(velocityX) > 150 || Math.abs(velocityY) > 150)) {
                if (!scrollX) velocityX = 0;
                if (!scrollY) velocityY = 0;
                flingTimer = flingTime;
            }
            detector.panning = false;
        }
    }

    /** The gesture state. */
    public static final class Detector {
        public boolean panning;
    }
}
