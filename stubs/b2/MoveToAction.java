package b2;

/** Stand-in for scene2d's MoveToAction. */
public class MoveToAction extends TemporalAction {
    public float endX, endY;
    private float startX, startY;

    @Override
    protected void begin() {
        startX = b.j;
        startY = b.k;
    }

    @Override
    protected void update(float percent) {
        if (percent == 0) b.N(startX, startY);
        else if (percent == 1) b.N(endX, endY);
        else b.N(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
    }
}
