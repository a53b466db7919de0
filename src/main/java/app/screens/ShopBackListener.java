/*
 * Back button of the shop overlay: plays the click through the shop's sound player, then hides the
 * overlay and takes it off its parent.
 */
package app.screens;

import app.game.GameAssets;
import app.quaviza.ToggleButton;

public final class ShopBackListener implements ToggleButton.Callback {
    public final ShopScreen shop;

    public ShopBackListener(ShopScreen shop) {
        this.shop = shop;
    }

    @Override
    public final void onClick() {
        shop.events.play(GameAssets.SoundEffect.CLICK);
        // Clears shop.visible before calling remove(), the same order the back key uses on the shop.
        shop.visible = false;
        shop.remove();
    }
}
