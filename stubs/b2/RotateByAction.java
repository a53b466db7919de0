package b2;

/** Stand-in for scene2d's RotateByAction. */
public class RotateByAction extends RelativeTemporalAction {
    public float amount;

    @Override
    protected void updateRelative(float percentDelta) {
        b.setRotation(b.rotation + amount * percentDelta);
    }
}
