package b2;

/** Stand-in for scene2d's TemporalAction. */
public abstract class TemporalAction extends a2.Action {
    public float duration, time;
    public w1.Interpolation interpolation;
    public boolean reverse, began, complete;

    @Override
    public boolean act(float delta) {
        if (complete) return true;
        if (!began) {
            begin();
            began = true;
        }
        time += delta;
        complete = time >= duration;
        float percent = complete ? 1 : time / duration;
        if (interpolation != null) percent = interpolation.apply(percent);
        update(reverse ? 1 - percent : percent);
        if (complete) end();
        return complete;
    }

    protected void begin() {
    }

    protected void end() {
    }

    protected abstract void update(float percent);

    /**
     * Unlike libGDX's TemporalAction, there is no reset override, so a reset action keeps its
     * reverse flag and interpolation.
     */
    @Override
    public void restart() {
        time = 0;
        began = false;
        complete = false;
    }
}
