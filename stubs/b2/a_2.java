package b2;

/**
 * Stand-in for scene2d's Actions: a action(type), q/r sequence, l parallel, h forever, p scaleTo,
 * o scaleBy, k moveTo, j moveBy down, n rotateBy, m removeActor.
 */
public final class a_2 {
    /** action */
    public static <T extends a2.a_2> T a(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** sequence */
    public static q_2 q(a2.a_2 action1, a2.a_2 action2) {
        q_2 action = new q_2();
        action.addAction(action1);
        action.addAction(action2);
        return action;
    }

    /** sequence */
    public static q_2 r(a2.a_2 action1, a2.a_2 action2, a2.a_2 action3) {
        q_2 action = q(action1, action2);
        action.addAction(action3);
        return action;
    }

    /** parallel */
    public static ParallelAction l(a2.a_2 action1, a2.a_2 action2) {
        ParallelAction action = new ParallelAction();
        action.addAction(action1);
        action.addAction(action2);
        return action;
    }

    /** forever */
    public static RepeatAction h(a2.a_2 repeatedAction) {
        RepeatAction action = new RepeatAction();
        action.action = repeatedAction;
        return action;
    }

    /** scaleTo */
    public static p_2 p(float x, float y, float duration, w1.f_2 interpolation) {
        p_2 action = new p_2();
        action.endX = x;
        action.endY = y;
        action.d = duration;
        action.f = interpolation;
        return action;
    }

    /** scaleBy */
    public static o_2 o(float amountX, float amountY, float duration) {
        o_2 action = new o_2();
        action.amountX = amountX;
        action.amountY = amountY;
        action.d = duration;
        return action;
    }

    /** moveTo */
    public static MoveToAction k(float x, float y, float duration, w1.f_2 interpolation) {
        MoveToAction action = new MoveToAction();
        action.endX = x;
        action.endY = y;
        action.d = duration;
        action.f = interpolation;
        return action;
    }

    /** moveBy(0, amountY) */
    public static MoveByAction j(float amountY, float duration, w1.f_2 interpolation) {
        MoveByAction action = new MoveByAction();
        action.amountY = amountY;
        action.d = duration;
        action.f = interpolation;
        return action;
    }

    /** rotateBy */
    public static RotateByAction n(float amount, float duration, w1.f_2 interpolation) {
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
