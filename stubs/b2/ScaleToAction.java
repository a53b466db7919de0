package b2;

/** Stand-in for scene2d's ScaleToAction. */
public class ScaleToAction extends TemporalAction {
    public float endX, endY;
    private float startX, startY;

    @Override
    protected void begin() {
        startX = b.scaleX;
        startY = b.scaleY;
    }

    @Override
    protected void update(float percent) {
        if (percent == 0) b.setScale(startX, startY);
        else if (percent == 1) b.setScale(endX, endY);
        else b.setScale(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
    }
}
