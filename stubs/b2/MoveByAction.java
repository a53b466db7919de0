package b2;

/** Stand-in for scene2d's MoveByAction. */
public class MoveByAction extends RelativeTemporalAction {
    public float amountX, amountY;

    @Override
    protected void updateRelative(float percentDelta) {
        b.setPosition(b.x + amountX * percentDelta, b.y + amountY * percentDelta);
    }
}
