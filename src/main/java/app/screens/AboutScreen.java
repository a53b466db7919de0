/*
 * Lays out an overlay stage holding a full-screen background image, a back button and a table,
 * sized to the viewport's world size. The insets come from the viewport's minWidth at the top and
 * minHeight at the bottom. The fields are public and start null, so updateLayout must only run
 * after background, backButton and table have been assigned.
 */
package app.screens;

import app.game.GameAssets;
import app.quaviza.ActorFactory;
import app.quaviza.GameStage;
import app.quaviza.ScalableViewport;
import app.quaviza.ToggleButton;
import app.sound.SoundPlayer;

/**
 * The About overlay of the options: CreditsListener builds its background, back button and table
 * each time it opens and sets h; the back button or the back key clear h and remove it.
 */
public final class AboutScreen extends GameStage {
    public Callback callback;
    /**
     * Raised by DeveloperLinkListener on each tap of the developer logo.
     */
    public int counter;
    public c2.Image background;
    public ToggleButton backButton;
    public c2.Table table;

    public AboutScreen(ScalableViewport stage, GameAssets assets, ActorFactory uiFactory, SoundPlayer sound) {
        super(stage, assets, uiFactory, sound);
    }

    /** Background over the whole stage, back button at the top left, the table in the room below it. */
    public final void updateLayout() {
        background.setSize(viewport.viewport.worldWidth, viewport.viewport.worldHeight);
        backButton.setY(viewport.viewport.worldHeight - backButton.height - 20 - viewport.minWidth);
        // With a world height of 1920 and both insets 0, the table is 1720 tall and starts at y 0,
        // leaving 200 above it for the back button.
        table.setSize(viewport.viewport.worldWidth, viewport.viewport.worldHeight - 200 - viewport.minWidth - viewport.minHeight);
        table.setY(viewport.minHeight);
    }

    /** What the overlay hands back to the screen that opened it. */
    public interface Callback {
    }
}
