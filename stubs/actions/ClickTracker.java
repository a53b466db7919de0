package actions;

/** Stand-in: scene2d's Actions under the readable name the challenge screen uses; it hands on to b2.a_2. */
public final class ClickTracker {
    public static <T extends a2.a_2> T action(Class<T> type) {
        return b2.a_2.a(type);
    }

    public static ColorAction scaleTo(float x, float y, float duration, w1.f_2 interpolation) {
        ColorAction action = new ColorAction();
        action.endX = x;
        action.endY = y;
        action.d = duration;
        action.f = interpolation;
        return action;
    }

    public static ScaleAction delay(float duration) {
        ScaleAction action = new ScaleAction();
        action.duration = duration;
        return action;
    }

    public static RemoveAction removeActor() {
        return new RemoveAction();
    }

    public static b2.MoveToAction moveTo(float x, float y, float duration, w1.f_2 interpolation) {
        return b2.a_2.k(x, y, duration, interpolation);
    }

    public static ActionList sequence(a2.a_2... actions) {
        ActionList sequence = new ActionList();
        for (a2.a_2 action : actions) sequence.add(action);
        return sequence;
    }

    /** color(color): sets the actor's colour on its first act. */
    public static a2.a_2 tint(final i1.a_2 color) {
        return new a2.a_2() {
            public boolean act(float delta) {
                a.K(color);
                return true;
            }
        };
    }
}
