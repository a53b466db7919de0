package b2;

/** Stand-in for scene2d's AlphaAction: end is the alpha it ends at. */
public class AlphaAction extends TemporalAction {
    public float end;
    private float start;

    @Override
    protected void begin() {
        start = b.s.a;
    }

    @Override
    protected void update(float percent) {
        b.s.a = percent == 0 ? start : percent == 1 ? end : start + (end - start) * percent;
    }
}
