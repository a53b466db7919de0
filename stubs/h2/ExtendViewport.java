package h2;

/**
 * Stand-in for libGDX's ExtendViewport; fullScreenHeight is the screen height of the last update
 * (touches come y down).
 */
public class ExtendViewport {
    public final i1.OrthographicCamera camera;
    public float worldWidth, worldHeight;
    public int screenX, screenY, screenWidth, screenHeight;
    public final float minWorldWidth, minWorldHeight, maxWorldWidth, maxWorldHeight;
    private int fullScreenHeight;

    public ExtendViewport(float minWorldWidth, float minWorldHeight, float maxWorldWidth, float maxWorldHeight, i1.OrthographicCamera camera) {
        this.minWorldWidth = minWorldWidth;
        this.minWorldHeight = minWorldHeight;
        this.maxWorldWidth = maxWorldWidth;
        this.maxWorldHeight = maxWorldHeight;
        this.camera = camera;
    }

    /** apply: the camera covers the world size, centred on it. */
    public void apply() {
        e2.HdpiUtils.glViewport(screenX, screenY, screenWidth, screenHeight);
        camera.viewportWidth = worldWidth;
        camera.viewportHeight = worldHeight;
        // The camera is always centred on the world here; libGDX's update(width, height) leaves
        // the camera where it is and centres it only when centerCamera is true.
        camera.position.set(worldWidth / 2, worldHeight / 2, 0);
        camera.update();
    }

    /** update(screenWidth, screenHeight) */
    public void update(int screenWidth, int screenHeight) {
        // unproject and project flip y with the height from the last update, which is 0 before the
        // first one; libGDX's Viewport uses Gdx.graphics.getHeight() instead.
        this.fullScreenHeight = screenHeight;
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
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
        screenX = (screenWidth - viewportWidth) / 2;
        screenY = (screenHeight - viewportHeight) / 2;
        this.screenWidth = viewportWidth;
        this.screenHeight = viewportHeight;
        apply();
    }

    /** Screen point (y down, as touches come) to world point. */
    public w1.Vector2 unproject(w1.Vector2 screenCoords) {
        return camera.unproject(screenCoords, screenX, screenY, screenWidth, screenHeight, fullScreenHeight);
    }

    /** World point to screen point (y down), as the camera (zoom m included) shows it. */
    public w1.Vector2 project(w1.Vector2 worldCoords) {
        float x = (worldCoords.x - (camera.position.x - camera.viewportWidth * camera.zoom / 2)) / (camera.viewportWidth * camera.zoom) * screenWidth + screenX;
        float y = (worldCoords.y - (camera.position.y - camera.viewportHeight * camera.zoom / 2)) / (camera.viewportHeight * camera.zoom) * screenHeight + screenY;
        worldCoords.x = x;
        worldCoords.y = fullScreenHeight - y - 1;
        return worldCoords;
    }
}
