/*
 * Adds nothing to ShopScreen; it only forwards the viewport and game to ShopScreen's constructor.
 */
package app.screens;

import app.game.MainGame;
import app.quaviza.ScalableViewport;

/** The ball builder's shop overlay: the same shop as ball select's. */
public final class BuilderShopScreen extends ShopScreen {
    public BuilderShopScreen(ScalableViewport stage, MainGame game) {
        super(stage, game);
    }
}
