package a2;

/**
 * Stand-in for scene2d's Group under its shrunk name: t is the children, x the transform flag, Y
 * addActor, d0 clearChildren and f0 drawChildren.
 */
public class e_2 extends b_2 {
    public final e2.k0_2<b_2> t = new e2.k0_2<>(true, 4, b_2.class);
    public boolean x = true;
    private final w1.m_2 tmp = new w1.m_2();

    @Override
    public void o(float delta) {
        super.o(delta);
        b_2[] actors = t.x();
        for (int i = 0, n = t.d; i < n; i++)
            actors[i].o(delta);
        t.y();
    }

    @Override
    public void v(j1.a_2 batch, float parentAlpha) {
        f0(batch, parentAlpha);
    }

    /** drawChildren */
    public void f0(j1.a_2 batch, float parentAlpha) {
        parentAlpha *= s.d;
        b_2[] actors = t.x();
        for (int i = 0, n = t.d; i < n; i++) {
            b_2 child = actors[i];
            if (child.h) child.v(batch, parentAlpha);
        }
        t.y();
    }

    @Override
    public b_2 hit(float x, float y, boolean touchable) {
        if (touchable && g == 2) return null;
        if (!h) return null;
        w1.m_2 point = tmp;
        b_2[] childrenArray = t.a;
        for (int i = t.d - 1; i >= 0; i--) {
            b_2 child = childrenArray[i];
            point.c = x;
            point.d = y;
            child.parentToLocalCoordinates(point);
            b_2 hit = child.hit(point.c, point.d, touchable);
            if (hit != null) return hit;
        }
        return super.hit(x, y, touchable);
    }

    public void childrenChanged() {
    }

    /** addActor */
    public void Y(b_2 actor) {
        if (actor.b != null) {
            if (actor.b == this) return;
            actor.b.removeActor(actor, false);
        }
        t.b(actor);
        actor.b = this;
        actor.S(a_5);
        childrenChanged();
    }

    public void addActorAt(int index, b_2 actor) {
        if (actor.b != null) {
            if (actor.b == this) return;
            actor.b.removeActor(actor, false);
        }
        if (index >= t.d) t.b(actor);
        else t.insert(index, actor);
        actor.b = this;
        actor.S(a_5);
        childrenChanged();
    }

    public boolean removeActor(b_2 actor, boolean unfocus) {
        int index = t.indexOf(actor, true);
        if (index == -1) return false;
        if (unfocus) {
            i_2 stage = a_5;
            if (stage != null) stage.unfocus(actor);
        }
        t.removeIndex(index);
        actor.b = null;
        actor.S(null);
        childrenChanged();
        return true;
    }

    /** clearChildren */
    public void d0() {
        b_2[] actors = t.x();
        for (int i = 0, n = t.d; i < n; i++) {
            b_2 child = actors[i];
            if (a_5 != null) a_5.unfocus(child);
            child.S(null);
            child.b = null;
        }
        t.y();
        t.clear();
        childrenChanged();
    }

    @Override
    public void clear() {
        super.clear();
        d0();
    }

    /** clear (actions, listeners and children) */
    public void c0() {
        clear();
    }

    @Override
    public void S(i_2 stage) {
        super.S(stage);
        b_2[] childrenArray = t.a;
        for (int i = 0, n = t.d; i < n; i++)
            childrenArray[i].S(stage);
    }

    public b_2 findActor(String name) {
        for (int i = 0, n = t.d; i < n; i++)
            if (name.equals(t.a[i].f)) return t.a[i];
        for (int i = 0, n = t.d; i < n; i++) {
            b_2 child = t.a[i];
            if (child instanceof e_2) {
                b_2 actor = ((e_2) child).findActor(name);
                if (actor != null) return actor;
            }
        }
        return null;
    }

    /** Readable alias (addActor). */
    public void addActor(b_2 actor) { Y(actor); }
}
