package i1;

/**
 * Stand-in for libGDX's OrthographicCamera: a is the position, f the
 * combined matrix, j and k the viewport size, m the zoom, b() update. It hands its matrices on to libGDX.
 */
public class OrthographicCamera {
    public final w1.Vector3 a = new w1.Vector3();
    public final com.badlogic.gdx.math.Matrix4 f = new com.badlogic.gdx.math.Matrix4();
    public float j, k;
    public float m = 1;

    /** update */
    public void b() {
        f.setToOrtho2D(a.c - j * m / 2, a.d - k * m / 2, j * m, k * m);
    }

    /** Screen point (y down) to world point, over the given screen area (y up, as glViewport takes it). */
    public w1.Vector2 unproject(w1.Vector2 screen, float viewportX, float viewportY, float viewportWidth, float viewportHeight, int screenHeight) {
        float x = screen.x - viewportX;
        float y = screenHeight - screen.y - 1 - viewportY;
        screen.x = a.c - j * m / 2 + x / viewportWidth * j * m;
        screen.y = a.d - k * m / 2 + y / viewportHeight * k * m;
        return screen;
    }
}
