package a2;

/** Stand-in for scene2d's Action: a is the actor, b the target, c the pool it came from. */
public abstract class Action implements e2.Pool.a_2 {
    public Actor a;
    public Actor b;
    public e2.Pool c;

    /** act: true when done. */
    public abstract boolean act(float delta);

    public void setActor(Actor actor) {
        a = actor;
        if (b == null) b = actor;
        if (actor == null && c != null) {
            c.b(this);
            c = null;
        }
    }

    public void restart() {
    }

    /** reset (Poolable) */
    @Override
    public void n() {
        a = null;
        b = null;
        c = null;
        restart();
    }
}
