/*
 * Turns libGDX input into scene2d input events and keeps keyboard, scroll and touch focus much as
 * scene2d's Stage does, but it tracks no pointers, never fires enter or exit events, handles no
 * mouse movement and never reads actionsRequestRendering.
 */
package a2;

/**
 * Stand-in for scene2d's Stage. It takes input as a libGDX InputProcessor.
 */
public class Stage implements a1.InputProcessor {
    public final h2.ExtendViewport viewport;
    public final j1.Batch batch;
    public final Group root;
    public Actor keyboardFocus;
    public Actor scrollFocus;
    public boolean actionsRequestRendering = true;
    private final w1.Vector2 tempCoords = new w1.Vector2();
    private final e2.Array<TouchFocus> touchFocuses = new e2.Array<>();
    private int mouseScreenX, mouseScreenY;

    public Stage(h2.ExtendViewport viewport, j1.Batch batch) {
        this.viewport = viewport;
        this.batch = batch;
        root = new Group();
        root.setStage(this);
        viewport.update(androidx.lifecycle.Gdx.graphics.width, androidx.lifecycle.Gdx.graphics.height);
    }

    /** draw */
    public void draw() {
        viewport.camera.update();
        if (!root.visible) return;
        batch.setProjectionMatrix(viewport.camera.combined);
        batch.begin();
        root.draw(batch, 1);
        batch.end();
    }

    /** act */
    public void act(float delta) {
        root.act(delta);
    }

    /** addActor */
    public void addActor(Actor actor) {
        root.addActor(actor);
    }

    /** addListener */
    public boolean addListener(EventListener listener) {
        return root.addListener(listener);
    }

    /** dispose */
    public void dispose() {
        // scene2d's dispose unfocuses everything and clears only the root's children; this also
        // strips the root's own listeners and actions, and touch focuses held by listeners on the
        // root itself stay registered.
        root.clear();
    }

    /** setKeyboardFocus */
    public boolean setKeyboardFocus(Actor actor) {
        return setFocus(actor, 1);
    }

    /** setScrollFocus */
    public boolean setScrollFocus(Actor actor) {
        return setFocus(actor, 2);
    }

    /** Moves the keyboard (type 1) or scroll (type 2) focus, telling the old and new actors; either may cancel. */
    private boolean setFocus(Actor actor, int type) {
        Actor oldFocus = type == 1 ? keyboardFocus : scrollFocus;
        if (oldFocus == actor) return true;
        d2.FocusListener.a_2 event = new d2.FocusListener.a_2();
        event.stage = this;
        event.type = type;
        if (oldFocus != null) {
            event.focused = false;
            event.relatedActor = actor;
            oldFocus.fire(event);
        }
        boolean success = !event.cancelled;
        if (success) {
            if (type == 1) keyboardFocus = actor;
            else scrollFocus = actor;
            if (actor != null) {
                event.focused = true;
                event.relatedActor = oldFocus;
                actor.fire(event);
                success = !event.cancelled;
                // scene2d just puts the old actor back in the focus field here; this stub calls
                // setFocus again, which fires a further lost-focus event on the refusing actor and
                // a gained-focus event on the old one.
                if (!success) setFocus(oldFocus, type);
            }
        }
        return success;
    }

    public void unfocus(Actor actor) {
        cancelTouchFocus(actor);
        if (scrollFocus != null && scrollFocus.isDescendantOf(actor)) setScrollFocus(null);
        if (keyboardFocus != null && keyboardFocus.isDescendantOf(actor)) setKeyboardFocus(null);
    }

    public w1.Vector2 screenToStageCoordinates(w1.Vector2 screenCoords) {
        return viewport.unproject(screenCoords);
    }

    public w1.Vector2 stageToScreenCoordinates(w1.Vector2 stageCoords) {
        return viewport.project(stageCoords);
    }

    public Actor hit(float stageX, float stageY, boolean touchable) {
        root.parentToLocalCoordinates(tempCoords.set(new w1.Vector2(stageX, stageY)));
        return root.hit(tempCoords.x, tempCoords.y, touchable);
    }

    private boolean insideViewport(int screenX, int screenY) {
        int y = androidx.lifecycle.Gdx.graphics.height - 1 - screenY;
        return screenX >= viewport.screenX && screenX < viewport.screenX + viewport.screenWidth && y >= viewport.screenY && y < viewport.screenY + viewport.screenHeight;
    }

    private InputEvent event(InputEvent.Type type, float stageX, float stageY, int pointer, int button) {
        InputEvent event = new InputEvent();
        event.type = type;
        event.stage = this;
        event.stageX = stageX;
        event.stageY = stageY;
        event.pointer = pointer;
        event.button = button;
        return event;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if (!insideViewport(screenX, screenY)) return false;
        screenToStageCoordinates(tempCoords.set(new w1.Vector2(screenX, screenY)));
        InputEvent event = event(InputEvent.Type.touchDown, tempCoords.x, tempCoords.y, pointer, button);
        Actor target = hit(tempCoords.x, tempCoords.y, true);
        if (target == null) {
            if (root.touchable == 1) root.fire(event);
        } else target.fire(event);
        return event.handled;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        if (touchFocuses.size == 0) return false;
        screenToStageCoordinates(tempCoords.set(new w1.Vector2(screenX, screenY)));
        InputEvent event = event(InputEvent.Type.touchDragged, tempCoords.x, tempCoords.y, pointer, -1);
        for (Object o : java.util.Arrays.copyOf(((e2.Array<?>) touchFocuses).items, touchFocuses.size)) {
            TouchFocus focus = (TouchFocus) o;
            if (focus.pointer != pointer || touchFocuses.indexOf(focus, true) < 0) continue;
            event.target = focus.target;
            event.listenerActor = focus.listenerActor;
            if (focus.listener.handle(event)) event.handle();
        }
        return event.handled;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (touchFocuses.size == 0) return false;
        screenToStageCoordinates(tempCoords.set(new w1.Vector2(screenX, screenY)));
        InputEvent event = event(InputEvent.Type.touchUp, tempCoords.x, tempCoords.y, pointer, button);
        for (Object o : java.util.Arrays.copyOf(((e2.Array<?>) touchFocuses).items, touchFocuses.size)) {
            TouchFocus focus = (TouchFocus) o;
            if (focus.pointer != pointer || focus.button != button) continue;
            if (!touchFocuses.removeValue(focus, true)) continue;
            event.target = focus.target;
            event.listenerActor = focus.listenerActor;
            if (focus.listener.handle(event)) event.handle();
        }
        return event.handled;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        Actor target = scrollFocus == null ? root : scrollFocus;
        // Neither field is ever assigned, so scroll events always carry the stage position of
        // screen point (0, 0); scene2d updates them in mouseMoved and touchDragged.
        screenToStageCoordinates(tempCoords.set(new w1.Vector2(mouseScreenX, mouseScreenY)));
        InputEvent event = event(InputEvent.Type.scrolled, tempCoords.x, tempCoords.y, 0, -1);
        event.scrollAmountX = amountX;
        event.scrollAmountY = amountY;
        target.fire(event);
        return event.handled;
    }

    @Override
    public boolean keyDown(int keyCode) {
        Actor target = keyboardFocus == null ? root : keyboardFocus;
        InputEvent event = event(InputEvent.Type.keyDown, 0, 0, 0, -1);
        event.keyCode = keyCode;
        target.fire(event);
        return event.handled;
    }

    @Override
    public boolean keyUp(int keyCode) {
        Actor target = keyboardFocus == null ? root : keyboardFocus;
        InputEvent event = event(InputEvent.Type.keyUp, 0, 0, 0, -1);
        event.keyCode = keyCode;
        target.fire(event);
        return event.handled;
    }

    @Override
    public boolean keyTyped(char character) {
        Actor target = keyboardFocus == null ? root : keyboardFocus;
        InputEvent event = event(InputEvent.Type.keyTyped, 0, 0, 0, -1);
        event.character = character;
        target.fire(event);
        return event.handled;
    }

    public void addTouchFocus(EventListener listener, Actor listenerActor, Actor target, int pointer, int button) {
        TouchFocus focus = new TouchFocus();
        focus.listenerActor = listenerActor;
        focus.target = target;
        focus.listener = listener;
        focus.pointer = pointer;
        focus.button = button;
        touchFocuses.add(focus);
    }

    public void removeTouchFocus(EventListener listener, Actor listenerActor, Actor target, int pointer, int button) {
        for (int i = touchFocuses.size - 1; i >= 0; i--) {
            TouchFocus focus = touchFocuses.get(i);
            if (focus.listener == listener && focus.listenerActor == listenerActor && focus.target == target
                    && focus.pointer == pointer && focus.button == button) touchFocuses.removeIndex(i);
        }
    }

    /** Cancels the touch focus of every listener on the actor or its descendants. */
    public void cancelTouchFocus(Actor listenerActor) {
        InputEvent event = null;
        for (Object o : java.util.Arrays.copyOf(((e2.Array<?>) touchFocuses).items, touchFocuses.size)) {
            TouchFocus focus = (TouchFocus) o;
            if (!focus.listenerActor.isDescendantOf(listenerActor)) continue;
            if (!touchFocuses.removeValue(focus, true)) continue;
            if (event == null) event = event(InputEvent.Type.touchUp, Integer.MIN_VALUE, Integer.MIN_VALUE, 0, 0);
            event.target = focus.target;
            event.listenerActor = focus.listenerActor;
            event.pointer = focus.pointer;
            event.button = focus.button;
            focus.listener.handle(event);
        }
    }

    public void cancelTouchFocus() {
        cancelTouchFocusExcept(null, null);
    }

    public void cancelTouchFocusExcept(EventListener exceptListener, Actor exceptActor) {
        InputEvent event = event(InputEvent.Type.touchUp, Integer.MIN_VALUE, Integer.MIN_VALUE, 0, 0);
        for (Object o : java.util.Arrays.copyOf(((e2.Array<?>) touchFocuses).items, touchFocuses.size)) {
            TouchFocus focus = (TouchFocus) o;
            if (focus.listener == exceptListener && focus.listenerActor == exceptActor) continue;
            if (!touchFocuses.removeValue(focus, true)) continue;
            event.target = focus.target;
            event.listenerActor = focus.listenerActor;
            event.pointer = focus.pointer;
            event.button = focus.button;
            focus.listener.handle(event);
        }
    }

    public static final class TouchFocus {
        EventListener listener;
        Actor listenerActor, target;
        int pointer, button;
    }
}
