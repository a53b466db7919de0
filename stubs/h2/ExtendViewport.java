package h2;

/**
 * Stand-in for libGDX's ExtendViewport: a is the camera, b/c the world size,
 * d/e/f/g the screen area, a() apply and b(width, height) update.
 */
public class ExtendViewport {
    public final i1.OrthographicCamera a;
    public float b, c;
    public int d, e, f, g;
    public final float minWorldWidth, minWorldHeight, maxWorldWidth, maxWorldHeight;
    private int screenHeight;

    public ExtendViewport(float minWorldWidth, float minWorldHeight, float maxWorldWidth, float maxWorldHeight, i1.OrthographicCamera camera) {
        this.minWorldWidth = minWorldWidth;
        this.minWorldHeight = minWorldHeight;
        this.maxWorldWidth = maxWorldWidth;
        this.maxWorldHeight = maxWorldHeight;
        this.a = camera;
    }

    /** apply: the camera covers the world size, centred on it. */
    public void a() {
        e2.HdpiUtils.d(d, e, f, g);
        a.j = b;
        a.k = c;
        a.a.e(b / 2, c / 2, 0);
        a.b();
    }

    /** update(screenWidth, screenHeight) */
    public void b(int screenWidth, int screenHeight) {
        this.screenHeight = screenHeight;
        float worldWidth = minWorldWidth, worldHeight = minWorldHeight;
        float scale = Math.min(screenWidth / worldWidth, screenHeight / worldHeight);
        int viewportWidth = Math.round(worldWidth * scale), viewportHeight = Math.round(worldHeight * scale);
        if (viewportWidth < screenWidth) {
            float toViewportSpace = viewportHeight / worldHeight, toWorldSpace = worldHeight / viewportHeight;
            float lengthen = (screenWidth - viewportWidth) * toWorldSpace;
            if (maxWorldWidth > 0) lengthen = Math.min(lengthen, maxWorldWidth - minWorldWidth);
            worldWidth += lengthen;
            viewportWidth += Math.round(lengthen * toViewportSpace);
        } else if (viewportHeight < screenHeight) {
            float toViewportSpace = viewportWidth / worldWidth, toWorldSpace = worldWidth / viewportWidth;
            float lengthen = (screenHeight - viewportHeight) * toWorldSpace;
            if (maxWorldHeight > 0) lengthen = Math.min(lengthen, maxWorldHeight - minWorldHeight);
            worldHeight += lengthen;
            viewportHeight += Math.round(lengthen * toViewportSpace);
        }
        b = worldWidth;
        c = worldHeight;
        d = (screenWidth - viewportWidth) / 2;
        e = (screenHeight - viewportHeight) / 2;
        f = viewportWidth;
        g = viewportHeight;
        a();
    }

    /** Screen point (y down, as touches come) to world point. */
    public w1.Vector2 unproject(w1.Vector2 screenCoords) {
        return a.unproject(screenCoords, d, e, f, g, screenHeight);
    }

    /** World point to screen point (y down), as the camera (zoom m included) shows it. */
    public w1.Vector2 project(w1.Vector2 worldCoords) {
        float x = (worldCoords.c - (a.a.c - a.j * a.m / 2)) / (a.j * a.m) * f + d;
        float y = (worldCoords.d - (a.a.d - a.k * a.m / 2)) / (a.k * a.m) * g + e;
        worldCoords.c = x;
        worldCoords.d = screenHeight - y - 1;
        return worldCoords;
    }
}
