package b2;

/**
 * Stand-in for scene2d's Actions; moveByY is moveBy(0, amountY).
 */
public final class Actions {
    /** action */
    public static <T extends a2.Action> T action(Class<T> type) {
        try {
            // Each call builds a new action by reflection here, while libGDX's Actions obtains it
            // from Pools and sets that pool on it, so these actions are never returned to a pool.
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** sequence */
    public static SequenceAction sequence(a2.Action... actions) {
        SequenceAction sequence = new SequenceAction();
        for (a2.Action action : actions) sequence.addAction(action);
        return sequence;
    }

    /** parallel */
    public static ParallelAction parallel(a2.Action action1, a2.Action action2) {
        ParallelAction action = new ParallelAction();
        action.addAction(action1);
        action.addAction(action2);
        return action;
    }

    /** forever */
    public static RepeatAction forever(a2.Action repeatedAction) {
        RepeatAction action = new RepeatAction();
        action.action = repeatedAction;
        return action;
    }

    /** scaleTo */
    public static ScaleToAction scaleTo(float x, float y, float duration, w1.Interpolation interpolation) {
        ScaleToAction action = new ScaleToAction();
        action.endX = x;
        action.endY = y;
        action.duration = duration;
        action.interpolation = interpolation;
        return action;
    }

    /** scaleBy */
    public static ScaleByAction scaleBy(float amountX, float amountY, float duration) {
        ScaleByAction action = new ScaleByAction();
        action.amountX = amountX;
        action.amountY = amountY;
        action.duration = duration;
        return action;
    }

    /** moveTo */
    public static MoveToAction moveTo(float x, float y, float duration, w1.Interpolation interpolation) {
        MoveToAction action = new MoveToAction();
        action.endX = x;
        action.endY = y;
        action.duration = duration;
        action.interpolation = interpolation;
        return action;
    }

    /** moveBy(0, amountY) */
    public static MoveByAction moveByY(float amountY, float duration, w1.Interpolation interpolation) {
        MoveByAction action = new MoveByAction();
        action.amountY = amountY;
        action.duration = duration;
        action.interpolation = interpolation;
        return action;
    }

    /** rotateBy */
    public static RotateByAction rotateBy(float amount, float duration, w1.Interpolation interpolation) {
        RotateByAction action = new RotateByAction();
        action.amount = amount;
        action.duration = duration;
        action.interpolation = interpolation;
        return action;
    }

    /** delay */
    public static DelayAction delay(float duration) {
        DelayAction action = new DelayAction();
        action.duration = duration;
        return action;
    }

    /** color: sets the actor's colour on its first act. */
    public static a2.Action color(final i1.Color color) {
        return new a2.Action() {
            public boolean act(float delta) {
                actor.setColor(color);
                return true;
            }
        };
    }

    /** removeActor */
    public static RemoveActorAction removeActor() {
        return new RemoveActorAction();
    }
}
