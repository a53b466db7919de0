package i1;

/**
 * Stand-in for libGDX's OrthographicCamera. It hands its matrices on to libGDX.
 */
public class OrthographicCamera {
    public final w1.Vector3 position = new w1.Vector3();
    public final com.badlogic.gdx.math.Matrix4 combined = new com.badlogic.gdx.math.Matrix4();
    public float viewportWidth, viewportHeight;
    public float zoom = 1;

    /** update */
    public void update() {
        // This is only an axis-aligned 2D projection; libGDX's camera also applies its direction,
        // up vector, near and far planes.
        combined.setToOrtho2D(position.x - viewportWidth * zoom / 2, position.y - viewportHeight * zoom / 2, viewportWidth * zoom, viewportHeight * zoom);
    }

    /** Screen point (y down) to world point, over the given screen area (y up, as glViewport takes it). */
    public w1.Vector2 unproject(w1.Vector2 screen, float viewportX, float viewportY, float viewportWidth, float viewportHeight, int screenHeight) {
        float x = screen.x - viewportX;
        float y = screenHeight - screen.y - 1 - viewportY;
        screen.x = position.x - this.viewportWidth * zoom / 2 + x / viewportWidth * this.viewportWidth * zoom;
        screen.y = position.y - this.viewportHeight * zoom / 2 + y / viewportHeight * this.viewportHeight * zoom;
        return screen;
    }
}
