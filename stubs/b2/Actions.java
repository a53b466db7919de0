package b2;

/**
 * Stand-in for scene2d's Actions: a action(type), q/r sequence, l parallel, h forever, p scaleTo,
 * o scaleBy, k moveTo, j moveBy down, n rotateBy, m removeActor.
 */
public final class Actions {
    /** action */
    public static <T extends a2.Action> T a(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** sequence */
    public static SequenceAction q(a2.Action action1, a2.Action action2) {
        SequenceAction action = new SequenceAction();
        action.addAction(action1);
        action.addAction(action2);
        return action;
    }

    /** sequence */
    public static SequenceAction r(a2.Action action1, a2.Action action2, a2.Action action3) {
        SequenceAction action = q(action1, action2);
        action.addAction(action3);
        return action;
    }

    /** parallel */
    public static ParallelAction l(a2.Action action1, a2.Action action2) {
        ParallelAction action = new ParallelAction();
        action.addAction(action1);
        action.addAction(action2);
        return action;
    }

    /** forever */
    public static RepeatAction h(a2.Action repeatedAction) {
        RepeatAction action = new RepeatAction();
        action.action = repeatedAction;
        return action;
    }

    /** scaleTo */
    public static ScaleToAction p(float x, float y, float duration, w1.Interpolation interpolation) {
        ScaleToAction action = new ScaleToAction();
        action.endX = x;
        action.endY = y;
        action.d = duration;
        action.f = interpolation;
        return action;
    }

    /** scaleBy */
    public static ScaleByAction o(float amountX, float amountY, float duration) {
        ScaleByAction action = new ScaleByAction();
        action.amountX = amountX;
        action.amountY = amountY;
        action.d = duration;
        return action;
    }

    /** moveTo */
    public static MoveToAction k(float x, float y, float duration, w1.Interpolation interpolation) {
        MoveToAction action = new MoveToAction();
        action.endX = x;
        action.endY = y;
        action.d = duration;
        action.f = interpolation;
        return action;
    }

    /** moveBy(0, amountY) */
    public static MoveByAction j(float amountY, float duration, w1.Interpolation interpolation) {
        MoveByAction action = new MoveByAction();
        action.amountY = amountY;
        action.d = duration;
        action.f = interpolation;
        return action;
    }

    /** rotateBy */
    public static RotateByAction n(float amount, float duration, w1.Interpolation interpolation) {
        RotateByAction action = new RotateByAction();
        action.amount = amount;
        action.d = duration;
        action.f = interpolation;
        return action;
    }

    /** removeActor */
    public static RemoveActorAction m() {
        return new RemoveActorAction();
    }
}
