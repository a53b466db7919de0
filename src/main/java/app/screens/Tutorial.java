/*
 * Holds what a screen needs for its tutorial overlay: the game, the stage, a screen code and a
 * showing flag. hide only clears visible and leaves showing as it is.
 */
package app.screens;

import app.game.MainGame;

/**
 * A tutorial overlay a screen keeps for its stage; showing is true while it is up. The challenge
 * screen makes one but never shows it, so there it only answers the back key and resize.
 */
public class Tutorial extends c2.WidgetGroup {
    public final MainGame game;
    public final a2.Stage stage;
    public final int screen;
    public boolean showing;

    public Tutorial(MainGame game, a2.Stage stage, int screen) {
        this.game = game;
        this.stage = stage;
        this.screen = screen;
    }

    public void hide() {
        visible = false;
    }
}
