/*
 * Adds nothing to ShopScreen beyond forwarding the viewport and game to its constructor.
 */
package app.screens;

import app.game.MainGame;
import app.quaviza.ScalableViewport;

/** The star shop as the classic game opens it (when stars are short): ShopScreen. */
public final class GameShopScreen extends ShopScreen {
    public GameShopScreen(ScalableViewport stage, MainGame game) {
        super(stage, game);
    }
}
