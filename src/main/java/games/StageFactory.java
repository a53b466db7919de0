/*
 * Builds the two kinds of stage the game uses: a world stage on a padded viewport whose camera
 * sits at (3.5, 5.6), and a UI stage on an extend viewport. Both are built over the batch stored
 * in the constructor, so every stage made here draws with that one batch.
 */
package games;

import java.util.concurrent.atomic.AtomicReference;

import app.quaviza.PaddedViewport;
import app.quaviza.ScalableViewport;

/**
 * Both fields are typed Object and cast on use, so each method works only when its constructor
 * stored the matching types.
 */
public final class StageFactory {

    public final Object display;
    public final Object batch;

    public StageFactory(Object batch) {
        this.batch = batch;
        this.display = new AtomicReference();
    }

    public final a2.Stage createWorldStage() {
        final i1.OrthographicCamera camera = new i1.OrthographicCamera();
        camera.position.set(3.5f, 5.6f, 0.0f);

        final PaddedViewport paddedLayout = new PaddedViewport(camera);
        return new a2.Stage(paddedLayout, (j1.Batch) this.batch);
    }

    /**
     * keepAspect is passed unchanged to the viewport, along with the stored display and batch.
     */
    public final ScalableViewport createUiStage(boolean keepAspect) {
        final var camera = new i1.OrthographicCamera();
        // The minimum world is 1080 by 1728 and the maximum 1296 by 2400: the UI always keeps at
        // least the minimum area and extends up to the maximum when the screen's aspect ratio
        // differs.
        final var viewport = new h2.ExtendViewport(1080.0f, 1728.0f, 1296.0f, 2400.0f, camera);
        return new ScalableViewport(keepAspect, (ui.DisplayRate) this.display, viewport, (j1.Batch) this.batch);
    }

    public StageFactory(ui.DisplayRate display, j1.SpriteBatch batch) {
        this.display = display;
        this.batch = batch;
    }
}
