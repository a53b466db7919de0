package d2;

/** Stand-in for scene2d's TransformDrawable: draws with origin, scale and rotation. */
public interface TransformDrawable extends Drawable {
    void draw(j1.Batch batch, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation);
}
