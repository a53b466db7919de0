package animation;

/** Stand-in: scene2d's TemporalAction under the readable name (b2.TemporalAction): init is begin, animate is update. */
public abstract class TimedAnimation extends b2.TemporalAction {
    public void init() {
    }

    public abstract void animate(float progress);

    @Override
    protected void begin() {
        init();
    }

    @Override
    protected void update(float percent) {
        animate(percent);
    }
}
