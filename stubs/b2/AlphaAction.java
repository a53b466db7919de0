package b2;

/** Stand-in for scene2d's AlphaAction: j is the alpha it ends at. */
public class AlphaAction extends TemporalAction {
    public float j;
    private float start;

    @Override
    protected void begin() {
        start = b.s.a;
    }

    @Override
    protected void update(float percent) {
        b.s.a = percent == 0 ? start : percent == 1 ? j : start + (j - start) * percent;
    }
}
