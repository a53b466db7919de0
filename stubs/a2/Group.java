/*
 * Keeps children, hit-tests them front to back and passes the stage down as scene2d's Group does,
 * but with no culling area.
 */
package a2;

/** Stand-in for scene2d's Group. */
public class Group extends Actor {
    public final e2.SnapshotArray<Actor> children = new e2.SnapshotArray<>(true, 4, Actor.class);
    public boolean transform = true;
    private final w1.Vector2 tmp = new w1.Vector2();

    @Override
    public void act(float delta) {
        super.act(delta);
        Actor[] actors = children.begin();
        for (int i = 0, n = children.size; i < n; i++)
            actors[i].act(delta);
        children.end();
    }

    @Override
    public void draw(j1.Batch batch, float parentAlpha) {
        // scene2d's Group.draw applies this group's transform around drawChildren, or offsets the
        // children by its x and y when transform is false; this stub does neither, so the
        // transform flag is never read.
        drawChildren(batch, parentAlpha);
    }

    public void drawChildren(j1.Batch batch, float parentAlpha) {
        parentAlpha *= s.a;
        Actor[] actors = children.begin();
        for (int i = 0, n = children.size; i < n; i++) {
            Actor child = actors[i];
            if (child.visible) child.draw(batch, parentAlpha);
        }
        children.end();
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && this.touchable == 2) return null;
        if (!visible) return null;
        w1.Vector2 point = tmp;
        Actor[] childrenArray = children.items;
        for (int i = children.size - 1; i >= 0; i--) {
            Actor child = childrenArray[i];
            point.x = x;
            point.y = y;
            child.parentToLocalCoordinates(point);
            Actor hit = child.hit(point.x, point.y, touchable);
            if (hit != null) return hit;
        }
        return super.hit(x, y, touchable);
    }

    public void childrenChanged() {
    }

    public void addActor(Actor actor) {
        if (actor.parent != null) {
            if (actor.parent == this) return;
            actor.parent.removeActor(actor, false);
        }
        children.add(actor);
        actor.parent = this;
        actor.setStage(a_5);
        childrenChanged();
    }

    public void addActorAt(int index, Actor actor) {
        if (actor.parent != null) {
            if (actor.parent == this) return;
            actor.parent.removeActor(actor, false);
        }
        if (index >= children.size) children.add(actor);
        else children.insert(index, actor);
        actor.parent = this;
        actor.setStage(a_5);
        childrenChanged();
    }

    public boolean removeActor(Actor actor, boolean unfocus) {
        int index = children.indexOf(actor, true);
        if (index == -1) return false;
        if (unfocus) {
            Stage stage = a_5;
            if (stage != null) stage.unfocus(actor);
        }
        children.removeIndex(index);
        actor.parent = null;
        actor.setStage(null);
        childrenChanged();
        return true;
    }

    public void clearChildren() {
        Actor[] actors = children.begin();
        for (int i = 0, n = children.size; i < n; i++) {
            Actor child = actors[i];
            if (a_5 != null) a_5.unfocus(child);
            child.setStage(null);
            child.parent = null;
        }
        children.end();
        children.clear();
        childrenChanged();
    }

    @Override
    public void clear() {
        super.clear();
        clearChildren();
    }

    @Override
    public void setStage(Stage stage) {
        super.setStage(stage);
        Actor[] childrenArray = children.items;
        for (int i = 0, n = children.size; i < n; i++)
            childrenArray[i].setStage(stage);
    }

    public Actor findActor(String name) {
        for (int i = 0, n = children.size; i < n; i++)
            if (name.equals(children.items[i].name)) return children.items[i];
        for (int i = 0, n = children.size; i < n; i++) {
            Actor child = children.items[i];
            if (child instanceof Group) {
                Actor actor = ((Group) child).findActor(name);
                if (actor != null) return actor;
            }
        }
        return null;
    }

}
