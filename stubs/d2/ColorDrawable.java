package d2;

/** Stand-in for a scene2d drawable of one colour (a white region tinted): no minimum size, no padding. */
public class ColorDrawable implements TransformDrawable {
    public final i1.Color color;

    public ColorDrawable(i1.Color color) {
        this.color = new i1.Color(color);
    }

    public void e(j1.Batch batch, float x, float y, float width, float height) {
        batch.draw(this, x, y, width, height);
    }

    public void f(j1.Batch batch, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) {
        batch.draw(this, x, y, width * scaleX, height * scaleY);
    }

    public float a() {
        return 0;
    }

    public float b() {
        return 0;
    }

    public float c() {
        return 0;
    }

    public float d() {
        return 0;
    }

    public float g() {
        return 0;
    }

    public float h() {
        return 0;
    }
}
