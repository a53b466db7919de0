package a2;

/** Stand-in for scene2d's Action: b is the target (a subclass has a field of its own named target). */
public abstract class Action implements e2.Pool.a_2 {
    public Actor actor;
    public Actor b;
    public e2.Pool pool;

    /** act: true when done. */
    public abstract boolean act(float delta);

    public void setActor(Actor actor) {
        this.actor = actor;
        if (b == null) b = actor;
        if (actor == null && pool != null) {
            pool.free(this);
            pool = null;
        }
    }

    public void restart() {
    }

    @Override
    public void reset() {
        actor = null;
        b = null;
        pool = null;
        restart();
    }
}
