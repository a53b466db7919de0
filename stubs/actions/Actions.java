package actions;

/** Stand-in: scene2d's Actions under the readable names; it hands on to b2.Actions. */
public final class Actions {
    public static <T extends a2.Action> T action(Class<T> type) {
        return b2.Actions.action(type);
    }

    public static b2.SequenceAction sequence(a2.Action action1, a2.Action action2) {
        return b2.Actions.sequence(action1, action2);
    }

    public static b2.SequenceAction sequence(a2.Action... actions) {
        b2.SequenceAction sequence = new b2.SequenceAction();
        for (a2.Action action : actions) sequence.addAction(action);
        return sequence;
    }

    public static b2.ParallelAction parallel(a2.Action action1, a2.Action action2) {
        return b2.Actions.parallel(action1, action2);
    }

    public static a2.Action rotateBy(float amount, float duration, w1.Interpolation interpolation) {
        return b2.Actions.rotateBy(amount, duration, interpolation);
    }

    public static b2.MoveToAction moveTo(float x, float y, float duration, w1.Interpolation interpolation) {
        return b2.Actions.moveTo(x, y, duration, interpolation);
    }

    public static b2.ScaleToAction scaleTo(float x, float y, float duration, w1.Interpolation interpolation) {
        return b2.Actions.scaleTo(x, y, duration, interpolation);
    }

    public static b2.DelayAction delay(float duration) {
        b2.DelayAction action = new b2.DelayAction();
        action.duration = duration;
        return action;
    }

    public static b2.RemoveActorAction removeActor() {
        return b2.Actions.removeActor();
    }

    /** color(color): sets the actor's colour on its first act. */
    public static a2.Action color(final i1.Color color) {
        return new a2.Action() {
            public boolean act(float delta) {
                actor.setColor(color);
                return true;
            }
        };
    }
}
