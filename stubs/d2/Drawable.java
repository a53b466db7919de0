package d2;

/**
 * Stand-in for scene2d's Drawable; the left, right, top and bottom sizes are the padding a
 * background gives.
 */
public interface Drawable {
    void draw(j1.Batch batch, float x, float y, float width, float height);

    float getMinWidth();

    float getMinHeight();

    float getRightWidth();

    float getBottomHeight();

    float getTopHeight();

    float getLeftWidth();
}
