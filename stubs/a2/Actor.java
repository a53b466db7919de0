/*
 * Runs actions, dispatches events through capture and bubble phases and maps coordinates much as
 * scene2d does, but without pooling, without Gdx.graphics.requestRendering calls, and without
 * wrapping listener or action exceptions with the actor as context.
 */
package a2;

/**
 * Stand-in for scene2d's Actor. touchable is 1 enabled, 2 disabled, 3 children only; a_5 is the
 * stage and s the colour (subclasses have fields of their own named stage and color).
 */
public class Actor extends scene.SceneNode {
    public Stage a_5;
    public Group parent;
    public final e2.Array<EventListener> listeners = new e2.Array<>(0);
    public final e2.Array<EventListener> captureListeners = new e2.Array<>(0);
    public final e2.Array<Action> actions = new e2.Array<>(0);
    public String name;
    public int touchable = 1;
    public boolean visible = true;
    public boolean debug;
    public float x, y, width, height, originX, originY;
    public float scaleX = 1, scaleY = 1, rotation;
    public final i1.Color s = new i1.Color(1, 1, 1, 1);

    public void act(float delta) {
        e2.Array<Action> actions = this.actions;
        // scene2d requests a render here when the stage's actionsRequestRendering is set; this
        // stub never does, and addAction below skips the same request.
        if (actions.size == 0) return;
        for (int i = 0; i < actions.size; i++) {
            Action action = actions.get(i);
            if (action.act(delta) && i < actions.size) {
                Action current = actions.get(i);
                int actionIndex = current == action ? i : actions.indexOf(action, true);
                if (actionIndex != -1) {
                    actions.removeIndex(actionIndex);
                    action.setActor(null);
                    i--;
                }
            }
        }
    }

    public void draw(j1.Batch batch, float parentAlpha) {
    }

    /** fire: notifies capture listeners root to target, then listeners target to root. */
    public boolean fire(Event event) {
        if (event.stage == null) event.stage = a_5;
        event.target = this;
        e2.Array<Group> ascendants = new e2.Array<>();
        Group parent = this.parent;
        while (parent != null) {
            ascendants.add(parent);
            parent = parent.parent;
        }
        for (int i = ascendants.size - 1; i >= 0; i--) {
            ascendants.get(i).notify(event, true);
            if (event.stopped) return event.cancelled;
        }
        notify(event, true);
        if (event.stopped) return event.cancelled;
        notify(event, false);
        if (!event.bubbles || event.stopped) return event.cancelled;
        for (int i = 0; i < ascendants.size; i++) {
            ascendants.get(i).notify(event, false);
            if (event.stopped) return event.cancelled;
        }
        return event.cancelled;
    }

    public boolean notify(Event event, boolean capture) {
        if (event.target == null) throw new IllegalArgumentException("The event target cannot be null.");
        e2.Array<EventListener> listeners = capture ? captureListeners : this.listeners;
        if (listeners.size == 0) return event.cancelled;
        event.listenerActor = this;
        event.capture = capture;
        if (event.stage == null) event.stage = a_5;
        Object[] snapshot = java.util.Arrays.copyOf(((e2.Array<?>) listeners).items, listeners.size);
        for (Object listener : snapshot) {
            if (((EventListener) listener).handle(event)) event.handle();
        }
        return event.cancelled;
    }

    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && this.touchable != 1) return null;
        if (!visible) return null;
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    public boolean remove() {
        if (parent != null) return parent.removeActor(this, true);
        return false;
    }

    public boolean addListener(EventListener listener) {
        if (listener == null) throw new IllegalArgumentException("listener cannot be null.");
        if (listeners.indexOf(listener, true) >= 0) return false;
        listeners.add(listener);
        return true;
    }

    public boolean removeListener(EventListener listener) {
        // Has no null check, whereas scene2d throws IllegalArgumentException for a null listener.
        return listeners.removeValue(listener, true);
    }

    public boolean addCaptureListener(EventListener listener) {
        if (listener == null) throw new IllegalArgumentException("listener cannot be null.");
        if (captureListeners.indexOf(listener, true) < 0) captureListeners.add(listener);
        return true;
    }

    public void addAction(Action action) {
        action.setActor(this);
        actions.add(action);
    }

    public void removeAction(Action action) {
        if (action != null && actions.removeValue(action, true)) action.setActor(null);
    }

    public void clearActions() {
        for (int i = actions.size - 1; i >= 0; i--)
            actions.get(i).setActor(null);
        actions.clear();
    }

    public void clearListeners() {
        listeners.clear();
        captureListeners.clear();
    }

    public void clear() {
        clearActions();
        clearListeners();
    }

    public void setStage(Stage stage) {
        this.a_5 = stage;
    }

    public boolean isDescendantOf(Actor actor) {
        if (actor == null) throw new IllegalArgumentException("actor cannot be null.");
        Actor parent = this;
        do {
            if (parent == actor) return true;
            parent = parent.parent;
        } while (parent != null);
        return false;
    }

    public boolean isAscendantOf(Actor actor) {
        return actor.isDescendantOf(this);
    }

    /** Whether this actor and all its ascendants are visible. */
    public boolean ascendantsVisible() {
        Actor actor = this;
        do {
            if (!actor.visible) return false;
            actor = actor.parent;
        } while (actor != null);
        return true;
    }

    public void setPosition(float x, float y) {
        if (this.x != x || this.y != y) {
            this.x = x;
            this.y = y;
            positionChanged();
        }
    }

    public void setX(float x) {
        if (this.x != x) {
            this.x = x;
            positionChanged();
        }
    }

    public void setY(float y) {
        if (this.y != y) {
            this.y = y;
            positionChanged();
        }
    }

    public void setSize(float width, float height) {
        if (this.width != width || this.height != height) {
            this.width = width;
            this.height = height;
            sizeChanged();
        }
    }

    public void setWidth(float width) {
        if (this.width != width) {
            this.width = width;
            sizeChanged();
        }
    }

    public void setHeight(float height) {
        if (this.height != height) {
            this.height = height;
            sizeChanged();
        }
    }

    public void setBounds(float x, float y, float width, float height) {
        setPosition(x, y);
        setSize(width, height);
    }

    public void setScale(float scaleXY) {
        if (scaleX != scaleXY || scaleY != scaleXY) {
            scaleX = scaleXY;
            scaleY = scaleXY;
            scaleChanged();
        }
    }

    public void setScale(float scaleX, float scaleY) {
        if (this.scaleX != scaleX || this.scaleY != scaleY) {
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            scaleChanged();
        }
    }

    public void setRotation(float degrees) {
        if (rotation != degrees) {
            rotation = degrees;
            rotationChanged();
        }
    }

    public void setColor(i1.Color color) {
        s.set(color);
    }

    public void positionChanged() {
    }

    public void sizeChanged() {
    }

    public void scaleChanged() {
    }

    public void rotationChanged() {
    }

    public float getRight() {
        return x + width;
    }

    public float getTop() {
        return y + height;
    }

    public void toFront() {
        setZIndex(Integer.MAX_VALUE);
    }

    public void toBack() {
        setZIndex(0);
    }

    public boolean setZIndex(int index) {
        Group parent = this.parent;
        if (parent == null) return false;
        e2.Array<Actor> children = parent.children;
        if (children.size <= 1) return false;
        // scene2d throws IllegalArgumentException for an index below 0; this stub has no such
        // check, so a negative index passes through Math.min and fails with
        // ArrayIndexOutOfBoundsException on the items read below.
        index = Math.min(index, children.size - 1);
        if (children.items[index] == this) return false;
        if (!children.removeValue(this, true)) return false;
        children.insert(index, this);
        return true;
    }

    public int getZIndex() {
        Group parent = this.parent;
        return parent == null ? -1 : parent.children.indexOf(this, true);
    }

    public w1.Vector2 stageToLocalCoordinates(w1.Vector2 stageCoords) {
        if (parent != null) parent.stageToLocalCoordinates(stageCoords);
        parentToLocalCoordinates(stageCoords);
        return stageCoords;
    }

    public w1.Vector2 parentToLocalCoordinates(w1.Vector2 parentCoords) {
        float rotation = this.rotation;
        float scaleX = this.scaleX, scaleY = this.scaleY;
        float childX = x, childY = y;
        if (rotation == 0) {
            if (scaleX == 1 && scaleY == 1) {
                parentCoords.x -= childX;
                parentCoords.y -= childY;
            } else {
                float originX = this.originX, originY = this.originY;
                parentCoords.x = (parentCoords.x - childX - originX) / scaleX + originX;
                parentCoords.y = (parentCoords.y - childY - originY) / scaleY + originY;
            }
        } else {
            float cos = (float) Math.cos(rotation * com.badlogic.gdx.math.MathUtils.degreesToRadians);
            float sin = (float) Math.sin(rotation * com.badlogic.gdx.math.MathUtils.degreesToRadians);
            float originX = this.originX, originY = this.originY;
            float tox = parentCoords.x - childX - originX;
            float toy = parentCoords.y - childY - originY;
            parentCoords.x = (tox * cos + toy * sin) / scaleX + originX;
            parentCoords.y = (tox * -sin + toy * cos) / scaleY + originY;
        }
        return parentCoords;
    }

    public w1.Vector2 localToStageCoordinates(w1.Vector2 localCoords) {
        return localToAscendantCoordinates(null, localCoords);
    }

    public w1.Vector2 localToParentCoordinates(w1.Vector2 localCoords) {
        float rotation = -this.rotation;
        float scaleX = this.scaleX, scaleY = this.scaleY;
        float x = this.x, y = this.y;
        if (rotation == 0) {
            if (scaleX == 1 && scaleY == 1) {
                localCoords.x += x;
                localCoords.y += y;
            } else {
                float originX = this.originX, originY = this.originY;
                localCoords.x = (localCoords.x - originX) * scaleX + originX + x;
                localCoords.y = (localCoords.y - originY) * scaleY + originY + y;
            }
        } else {
            float cos = (float) Math.cos(rotation * com.badlogic.gdx.math.MathUtils.degreesToRadians);
            float sin = (float) Math.sin(rotation * com.badlogic.gdx.math.MathUtils.degreesToRadians);
            float originX = this.originX, originY = this.originY;
            float tox = (localCoords.x - originX) * scaleX;
            float toy = (localCoords.y - originY) * scaleY;
            localCoords.x = (tox * cos + toy * sin) + originX + x;
            localCoords.y = (tox * -sin + toy * cos) + originY + y;
        }
        return localCoords;
    }

    public w1.Vector2 localToAscendantCoordinates(Actor ascendant, w1.Vector2 localCoords) {
        Actor actor = this;
        do {
            actor.localToParentCoordinates(localCoords);
            actor = actor.parent;
            if (actor == ascendant) break;
        } while (actor != null);
        return localCoords;
    }

    @Override
    public String toString() {
        String name = this.name;
        if (name == null) {
            name = getClass().getName();
            int dotIndex = name.lastIndexOf('.');
            if (dotIndex != -1) name = name.substring(dotIndex + 1);
        }
        return name;
    }
}
