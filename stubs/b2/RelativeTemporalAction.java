package b2;

/** Stand-in for scene2d's RelativeTemporalAction: applies the change since the last step. */
public abstract class RelativeTemporalAction extends TemporalAction {
    private float lastPercent;

    @Override
    protected void begin() {
        lastPercent = 0;
    }

    @Override
    protected void update(float percent) {
        updateRelative(percent - lastPercent);
        lastPercent = percent;
    }

    protected abstract void updateRelative(float percentDelta);
}
