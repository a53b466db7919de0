package b2;

/** Stand-in for scene2d's TemporalAction: d is the duration, e the time, f the interpolation. */
public abstract class TemporalAction extends a2.Action {
    public float d, e;
    public w1.Interpolation f;
    public boolean g, h, i;

    @Override
    public boolean act(float delta) {
        if (i) return true;
        if (!h) {
            begin();
            h = true;
        }
        e += delta;
        i = e >= d;
        float percent = i ? 1 : e / d;
        if (f != null) percent = f.a(percent);
        update(g ? 1 - percent : percent);
        if (i) end();
        return i;
    }

    protected void begin() {
    }

    protected void end() {
    }

    protected abstract void update(float percent);

    @Override
    public void restart() {
        e = 0;
        h = false;
        i = false;
    }
}
