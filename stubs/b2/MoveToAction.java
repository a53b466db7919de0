package b2;

/** Stand-in for scene2d's MoveToAction. */
public class MoveToAction extends TemporalAction {
    /**
     * No alignment here: the positions are always the actor's bottom-left corner, where libGDX's
     * can align to another point.
     */
    public float endX, endY;
    private float startX, startY;

    @Override
    protected void begin() {
        startX = b.x;
        startY = b.y;
    }

    @Override
    protected void update(float percent) {
        if (percent == 0) b.setPosition(startX, startY);
        else if (percent == 1) b.setPosition(endX, endY);
        else b.setPosition(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
    }
}
