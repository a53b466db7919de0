package a2;

/**
 * Stand-in for scene2d's Stage under its shrunk name: c is the viewport, e the root, m/n the
 * keyboard and scroll focus; S act, X draw, T addActor, U addListener, a dispose, c0/d0 set the
 * keyboard and scroll focus. It takes input as a libGDX InputProcessor.
 */
public class i_2 implements a1.g_2 {
    public final h2.a_2 c;
    public final j1.a_2 batch;
    public final e_2 e;
    public b_2 m;
    public b_2 n;
    public boolean actionsRequestRendering = true;
    private final w1.m_2 tempCoords = new w1.m_2();
    private final e2.a_2<TouchFocus> touchFocuses = new e2.a_2<>();
    private int mouseScreenX, mouseScreenY;

    public i_2(h2.a_2 viewport, j1.a_2 batch) {
        this.c = viewport;
        this.batch = batch;
        e = new e_2();
        e.S(this);
        viewport.b(androidx.lifecycle.e0_2.f.width, androidx.lifecycle.e0_2.f.height);
    }

    /** draw */
    public void X() {
        c.a.b();
        if (!e.h) return;
        batch.setProjectionMatrix(c.a.f);
        batch.begin();
        e.v(batch, 1);
        batch.end();
    }

    /** act */
    public void S(float delta) {
        e.o(delta);
    }

    /** addActor */
    public void T(b_2 actor) {
        e.Y(actor);
    }

    /** addListener */
    public boolean U(c_2 listener) {
        return e.r(listener);
    }

    /** dispose */
    public void a() {
        e.clear();
    }

    /** setKeyboardFocus */
    public boolean c0(b_2 actor) {
        return setFocus(actor, 1);
    }

    /** setScrollFocus */
    public boolean d0(b_2 actor) {
        return setFocus(actor, 2);
    }

    /** Moves the keyboard (type 1) or scroll (type 2) focus, telling the old and new actors; either may cancel. */
    private boolean setFocus(b_2 actor, int type) {
        b_2 oldFocus = type == 1 ? m : n;
        if (oldFocus == actor) return true;
        d2.h_2.a_2 event = new d2.h_2.a_2();
        event.a = this;
        event.i = type;
        if (oldFocus != null) {
            event.h = false;
            event.j = actor;
            oldFocus.fire(event);
        }
        boolean success = !event.g;
        if (success) {
            if (type == 1) m = actor;
            else n = actor;
            if (actor != null) {
                event.h = true;
                event.j = oldFocus;
                actor.fire(event);
                success = !event.g;
                if (!success) setFocus(oldFocus, type);
            }
        }
        return success;
    }

    public void unfocus(b_2 actor) {
        cancelTouchFocus(actor);
        if (n != null && n.C(actor)) d0(null);
        if (m != null && m.C(actor)) c0(null);
    }

    /** screenToStageCoordinates */
    public w1.m_2 b0(w1.m_2 screenCoords) {
        return screenToStageCoordinates(screenCoords);
    }

    public w1.m_2 screenToStageCoordinates(w1.m_2 screenCoords) {
        return c.unproject(screenCoords);
    }

    public w1.m_2 stageToScreenCoordinates(w1.m_2 stageCoords) {
        return c.project(stageCoords);
    }

    public b_2 hit(float stageX, float stageY, boolean touchable) {
        e.parentToLocalCoordinates(tempCoords.f(new w1.m_2(stageX, stageY)));
        return e.hit(tempCoords.c, tempCoords.d, touchable);
    }

    private boolean insideViewport(int screenX, int screenY) {
        int y = androidx.lifecycle.e0_2.f.height - 1 - screenY;
        return screenX >= c.d && screenX < c.d + c.f && y >= c.e && y < c.e + c.g;
    }

    private g_2 event(g_2.Type type, float stageX, float stageY, int pointer, int button) {
        g_2 event = new g_2();
        event.type = type;
        event.a = this;
        event.stageX = stageX;
        event.stageY = stageY;
        event.pointer = pointer;
        event.button = button;
        return event;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if (!insideViewport(screenX, screenY)) return false;
        screenToStageCoordinates(tempCoords.f(new w1.m_2(screenX, screenY)));
        g_2 event = event(g_2.Type.touchDown, tempCoords.c, tempCoords.d, pointer, button);
        b_2 target = hit(tempCoords.c, tempCoords.d, true);
        if (target == null) {
            if (e.g == 1) e.fire(event);
        } else target.fire(event);
        return event.e;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        if (touchFocuses.d == 0) return false;
        screenToStageCoordinates(tempCoords.f(new w1.m_2(screenX, screenY)));
        g_2 event = event(g_2.Type.touchDragged, tempCoords.c, tempCoords.d, pointer, -1);
        for (Object o : java.util.Arrays.copyOf(((e2.a_2<?>) touchFocuses).a, touchFocuses.d)) {
            TouchFocus focus = (TouchFocus) o;
            if (focus.pointer != pointer || touchFocuses.indexOf(focus, true) < 0) continue;
            event.b = focus.target;
            event.c = focus.listenerActor;
            if (focus.listener.a(event)) event.handle();
        }
        return event.e;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (touchFocuses.d == 0) return false;
        screenToStageCoordinates(tempCoords.f(new w1.m_2(screenX, screenY)));
        g_2 event = event(g_2.Type.touchUp, tempCoords.c, tempCoords.d, pointer, button);
        for (Object o : java.util.Arrays.copyOf(((e2.a_2<?>) touchFocuses).a, touchFocuses.d)) {
            TouchFocus focus = (TouchFocus) o;
            if (focus.pointer != pointer || focus.button != button) continue;
            if (!touchFocuses.o(focus, true)) continue;
            event.b = focus.target;
            event.c = focus.listenerActor;
            if (focus.listener.a(event)) event.handle();
        }
        return event.e;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        b_2 target = n == null ? e : n;
        screenToStageCoordinates(tempCoords.f(new w1.m_2(mouseScreenX, mouseScreenY)));
        g_2 event = event(g_2.Type.scrolled, tempCoords.c, tempCoords.d, 0, -1);
        event.scrollAmountX = amountX;
        event.scrollAmountY = amountY;
        target.fire(event);
        return event.e;
    }

    @Override
    public boolean keyDown(int keyCode) {
        b_2 target = m == null ? e : m;
        g_2 event = event(g_2.Type.keyDown, 0, 0, 0, -1);
        event.keyCode = keyCode;
        target.fire(event);
        return event.e;
    }

    @Override
    public boolean keyUp(int keyCode) {
        b_2 target = m == null ? e : m;
        g_2 event = event(g_2.Type.keyUp, 0, 0, 0, -1);
        event.keyCode = keyCode;
        target.fire(event);
        return event.e;
    }

    @Override
    public boolean keyTyped(char character) {
        b_2 target = m == null ? e : m;
        g_2 event = event(g_2.Type.keyTyped, 0, 0, 0, -1);
        event.character = character;
        target.fire(event);
        return event.e;
    }

    public void addTouchFocus(c_2 listener, b_2 listenerActor, b_2 target, int pointer, int button) {
        TouchFocus focus = new TouchFocus();
        focus.listenerActor = listenerActor;
        focus.target = target;
        focus.listener = listener;
        focus.pointer = pointer;
        focus.button = button;
        touchFocuses.b(focus);
    }

    public void removeTouchFocus(c_2 listener, b_2 listenerActor, b_2 target, int pointer, int button) {
        for (int i = touchFocuses.d - 1; i >= 0; i--) {
            TouchFocus focus = touchFocuses.get(i);
            if (focus.listener == listener && focus.listenerActor == listenerActor && focus.target == target
                    && focus.pointer == pointer && focus.button == button) touchFocuses.removeIndex(i);
        }
    }

    /** Cancels the touch focus of every listener on the actor or its descendants. */
    public void cancelTouchFocus(b_2 listenerActor) {
        g_2 event = null;
        for (Object o : java.util.Arrays.copyOf(((e2.a_2<?>) touchFocuses).a, touchFocuses.d)) {
            TouchFocus focus = (TouchFocus) o;
            if (!focus.listenerActor.C(listenerActor)) continue;
            if (!touchFocuses.o(focus, true)) continue;
            if (event == null) event = event(g_2.Type.touchUp, Integer.MIN_VALUE, Integer.MIN_VALUE, 0, 0);
            event.b = focus.target;
            event.c = focus.listenerActor;
            event.pointer = focus.pointer;
            event.button = focus.button;
            focus.listener.a(event);
        }
    }

    public void cancelTouchFocus() {
        cancelTouchFocusExcept(null, null);
    }

    public void cancelTouchFocusExcept(c_2 exceptListener, b_2 exceptActor) {
        g_2 event = event(g_2.Type.touchUp, Integer.MIN_VALUE, Integer.MIN_VALUE, 0, 0);
        for (Object o : java.util.Arrays.copyOf(((e2.a_2<?>) touchFocuses).a, touchFocuses.d)) {
            TouchFocus focus = (TouchFocus) o;
            if (focus.listener == exceptListener && focus.listenerActor == exceptActor) continue;
            if (!touchFocuses.o(focus, true)) continue;
            event.b = focus.target;
            event.c = focus.listenerActor;
            event.pointer = focus.pointer;
            event.button = focus.button;
            focus.listener.a(event);
        }
    }

    // Readable aliases (the readable-dialect screens call these names).
    public void addActor(b_2 actor) { T(actor); }
    public boolean addListener(c_2 listener) { return U(listener); }
    public void act(float delta) { S(delta); }
    public void draw() { X(); }
    public void dispose() { a(); }

    public static final class TouchFocus {
        c_2 listener;
        b_2 listenerActor, target;
        int pointer, button;
    }
}
