package a2;

/** Stand-in for scene2d's Action: a is the actor, b the target, c the pool it came from. */
public abstract class a_2 implements e2.b0_2.a_2 {
    public b_2 a;
    public b_2 b;
    public e2.b0_2 c;

    /** act: true when done. */
    public abstract boolean act(float delta);

    public void setActor(b_2 actor) {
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
