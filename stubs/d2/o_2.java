package d2;

/** Stand-in for scene2d's TransformDrawable: f draws with origin, scale and rotation. */
public interface o_2 extends g_2 {
    void f(j1.a_2 batch, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation);
}
