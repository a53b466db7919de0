package d2;

/**
 * Stand-in for scene2d's Drawable: e draws; a/b are the min width and height; c/h the right and
 * left widths and d/g the bottom and top heights (the padding a background gives).
 */
public interface Drawable {
    void e(j1.Batch batch, float x, float y, float width, float height);

    float a();

    float b();

    float c();

    float d();

    float g();

    float h();
}
