package states;

/** A helper the shrinker outlined for a switch over a 1-based state number: ordinal(state) is state - 1. */
public final class StateIndex {
    public static int ordinal(int state) {
        return state - 1;
    }
}
