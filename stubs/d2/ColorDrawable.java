package d2;

/** Stand-in for a scene2d drawable of one colour (a white region tinted): no minimum size, no padding. */
public class ColorDrawable implements TransformDrawable {
    public final i1.Color color;

    public ColorDrawable(i1.Color color) {
        this.color = new i1.Color(color);
    }

    public void draw(j1.Batch batch, float x, float y, float width, float height) {
        batch.draw(this, x, y, width, height);
    }

    public void draw(j1.Batch batch, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) {
        // Origin and rotation are ignored here, unlike libGDX's TransformDrawable, which draws
        // rotated about the origin.
        batch.draw(this, x, y, width * scaleX, height * scaleY);
    }

    public float getMinWidth() {
        return 0;
    }

    public float getMinHeight() {
        return 0;
    }

    public float getRightWidth() {
        return 0;
    }

    public float getBottomHeight() {
        return 0;
    }

    public float getTopHeight() {
        return 0;
    }

    public float getLeftWidth() {
        return 0;
    }
}
