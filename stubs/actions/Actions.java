package actions;

/** Stand-in: scene2d's Actions under the readable names; it hands on to b2.a_2. */
public final class Actions {
    public static <T extends a2.a_2> T action(Class<T> type) {
        return b2.a_2.a(type);
    }

    public static b2.q_2 sequence(a2.a_2 action1, a2.a_2 action2) {
        return b2.a_2.q(action1, action2);
    }

    public static b2.q_2 sequence(a2.a_2... actions) {
        b2.q_2 sequence = new b2.q_2();
        for (a2.a_2 action : actions) sequence.addAction(action);
        return sequence;
    }

    public static b2.ParallelAction parallel(a2.a_2 action1, a2.a_2 action2) {
        return b2.a_2.l(action1, action2);
    }

    public static a2.a_2 rotateBy(float amount, float duration, w1.f_2 interpolation) {
        return b2.a_2.n(amount, duration, interpolation);
    }

    public static b2.MoveToAction moveTo(float x, float y, float duration, w1.f_2 interpolation) {
        return b2.a_2.k(x, y, duration, interpolation);
    }

    public static b2.p_2 scaleTo(float x, float y, float duration, w1.f_2 interpolation) {
        return b2.a_2.p(x, y, duration, interpolation);
    }

    public static b2.DelayAction delay(float duration) {
        b2.DelayAction action = new b2.DelayAction();
        action.duration = duration;
        return action;
    }

    public static b2.RemoveActorAction removeActor() {
        return b2.a_2.m();
    }

    /** color(color): sets the actor's colour on its first act. */
    public static a2.a_2 color(final i1.a_2 color) {
        return new a2.a_2() {
            public boolean act(float delta) {
                a.K(color);
                return true;
            }
        };
    }
}
