package b2;

/** Stand-in for scene2d's ScaleByAction. */
public class ScaleByAction extends RelativeTemporalAction {
    public float amountX, amountY;

    @Override
    protected void updateRelative(float percentDelta) {
        b.setScale(b.scaleX + amountX * percentDelta, b.scaleY + amountY * percentDelta);
    }
}
