package c2;

/**
 * Stand-in for scene2d's ScrollPane: a group that shows part of its widget and scrolls it when
 * dragged. E is the widget area, K the drag listener (K.a.q while panning), L whether it scrolls
 * across, P/Q the scroll amount, R/S the shown amount, T/U the largest amount, h0 the fling time,
 * i0 the fling timer, q0/r0 scrolling disabled across/down, t0 the dragging pointer.
 */
public class ScrollPane extends WidgetGroup {
    public a2.Actor widget;
    public final w1.Rectangle E = new w1.Rectangle();
    public final FlickListener K = new FlickListener();
    public boolean L, scrollY;
    public float P, Q, R, S, T, U;
    public float h0 = 1, i0;
    public boolean q0, r0;
    public int t0 = -1;
    private float velocityX, velocityY;

    public ScrollPane(a2.Actor widget) {
        touchable = 1;
        transform = true;
        this.widget = widget;
        if (widget != null) addActor(widget);
        addListener(K);
        setSize(150, 150);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (i0 > 0) {
            float alpha = i0 / h0;
            P = clamp(P - velocityX * alpha * delta, T);
            Q = clamp(Q - velocityY * alpha * delta, U);
            i0 = Math.max(0, i0 - delta);
        }
        R = P;
        S = Q;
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
        E.set(0, 0, width, height);
        float widgetWidth = widgetWidth(), widgetHeight = widgetHeight();
        L = !q0 && widgetWidth > width;
        scrollY = !r0 && widgetHeight > height;
        T = L ? widgetWidth - width : 0;
        U = scrollY ? widgetHeight - height : 0;
        if (!L) widgetWidth = q0 ? width : widgetWidth;
        widget.setSize(widgetWidth, widgetHeight);
        if (widget instanceof Layout) ((Layout) widget).validate();
        P = clamp(P, T);
        Q = clamp(Q, U);
        positionWidget();
    }

    private void positionWidget() {
        if (widget == null) return;
        float y = -U + S;
        widget.setPosition(-R, y);
    }

    @Override
    public void scaleChanged() {
    }

    /** The drag that scrolls the pane; a.q is set while it pans. */
    public final class FlickListener extends a2.InputListener {
        public final Detector a = new Detector();
        private float startX, startY, lastX, lastY;
        private long lastTime;

        @Override
        public boolean touchDown(a2.InputEvent event, float x, float y, int pointer, int button) {
            if (t0 != -1) return false;
            t0 = pointer;
            startX = lastX = event.stageX;
            startY = lastY = event.stageY;
            lastTime = System.nanoTime();
            velocityX = velocityY = 0;
            i0 = 0;
            return true;
        }

        @Override
        public void touchDragged(a2.InputEvent event, float x, float y, int pointer) {
            if (pointer != t0) return;
            float deltaX = event.stageX - lastX, deltaY = event.stageY - lastY;
            if (!a.q && (Math.abs(event.stageX - startX) > d2.ClickListener.tapSquareSize || Math.abs(event.stageY - startY) > d2.ClickListener.tapSquareSize)) {
                a.q = true;
                if (a_5 != null) a_5.cancelTouchFocusExcept(this, ScrollPane.this);
            }
            if (!a.q) return;
            long now = System.nanoTime();
            float seconds = Math.max(0.001f, (now - lastTime) / 1e9f);
            velocityX = deltaX / seconds;
            velocityY = deltaY / seconds;
            lastTime = now;
            if (L) P = clamp(P - deltaX, T);
            if (scrollY) Q = clamp(Q + deltaY, U);
            lastX = event.stageX;
            lastY = event.stageY;
        }

        @Override
        public void touchUp(a2.InputEvent event, float x, float y, int pointer, int button) {
            if (pointer != t0) return;
            t0 = -1;
            if (a.q && (Math.abs(velocityX) > 150 || Math.abs(velocityY) > 150)) {
                if (!L) velocityX = 0;
                if (!scrollY) velocityY = 0;
                i0 = h0;
            }
            a.q = false;
        }
    }

    /** The gesture state: q is whether it is panning. */
    public static final class Detector {
        public boolean q;
    }
}
