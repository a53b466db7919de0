package b2;

/** Stand-in for scene2d's MoveByAction. */
public class MoveByAction extends RelativeTemporalAction {
    public float amountX, amountY;

    @Override
    protected void updateRelative(float percentDelta) {
        b.setPosition(b.j + amountX * percentDelta, b.k + amountY * percentDelta);
    }
}
