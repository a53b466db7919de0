package b2;

/** Stand-in for scene2d's DelayAction. */
public class DelayAction extends a2.Action {
    public float duration, time;

    @Override
    public boolean act(float delta) {
        if (time < duration) {
            time += delta;
            if (time < duration) return false;
        }
        // Unlike libGDX's DelayAction, no wrapped action runs once the delay is over, so the
        // leftover time is dropped.
        return true;
    }

    @Override
    public void restart() {
        time = 0;
    }
}
