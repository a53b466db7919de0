package i1;

/**
 * Stand-in for libGDX's OrthographicCamera under its shrunk name: a is the position, f the
 * combined matrix, j and k the viewport size, b() update. It hands its matrices on to libGDX.
 */
public class g_2 {
    public final w1.n_2 a = new w1.n_2();
    public final com.badlogic.gdx.math.Matrix4 f = new com.badlogic.gdx.math.Matrix4();
    public float j, k;
    public float zoom = 1;

    /** update */
    public void b() {
        f.setToOrtho2D(a.c - j * zoom / 2, a.d - k * zoom / 2, j * zoom, k * zoom);
    }

    /** Screen point (y down) to world point, over the given screen area (y up, as glViewport takes it). */
    public w1.m_2 unproject(w1.m_2 screen, float viewportX, float viewportY, float viewportWidth, float viewportHeight, int screenHeight) {
        float x = screen.c - viewportX;
        float y = screenHeight - screen.d - 1 - viewportY;
        screen.c = a.c - j * zoom / 2 + x / viewportWidth * j * zoom;
        screen.d = a.d - k * zoom / 2 + y / viewportHeight * k * zoom;
        return screen;
    }
}
