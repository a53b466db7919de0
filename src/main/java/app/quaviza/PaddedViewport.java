/*
 * Extends the world between fixed minimum and maximum sizes. On apply, it sets the camera to the
 * world size, keeps the camera's x, and places its y at half the world height, capped at half of
 * inset.
 */
package app.quaviza;

public final class PaddedViewport extends h2.ExtendViewport {
    public PaddedViewport(i1.OrthographicCamera viewportCam) {
        super(7.0f, 11.2f, 8.4f, 15.555556f, viewportCam);

        // inset is final and assigned only here, so every apply caps the camera's y at the same
        // 6.2222225.
        inset = 12.444445f;
    }

    public final float inset;

    @Override
    public final void apply() {
        i1.OrthographicCamera camera = this.camera;
        e2.HdpiUtils.glViewport(screenX, screenY, this.screenWidth, screenHeight);
        camera.viewportWidth = worldWidth;
        camera.viewportHeight = this.worldHeight;
        final float halfHeight = this.worldHeight / 2f;
        final w1.Vector3 worldCamera = camera.position;
        // If c is 20 this gives min(10, 6.22) = 6.22; for any c below 12.44 it gives c / 2.
        worldCamera.set(worldCamera.x, Math.min(halfHeight, inset / 2f), 0f);
        camera.update();
    }
}
