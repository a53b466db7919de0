package app.quaviza;

import app.sound.SoundPlayer;
import app.game.GameAssets;

/**
 * Base group for a screen's content, holding the viewport, game assets, sound player and widget
 * factory for subclasses to use. It starts hidden and with transform off, so it is not drawn until
 * made visible.
 */
public class GameStage extends a2.Group {
    public final ScalableViewport viewport;
    public final GameAssets game;
    public final SoundPlayer events;
    public final ActorFactory uiFactory;

    public GameStage(ScalableViewport viewport, GameAssets game, ActorFactory assets, SoundPlayer events) {
        this.viewport = viewport;
        this.game = game;
        this.events = events;
        this.uiFactory = assets;

        transform = false;
        visible = false;
    }

    public final void layoutBars() {
        final float width = viewport.viewport.worldWidth;
        // Always fails with a NullPointerException
        throw null;
    }
}
