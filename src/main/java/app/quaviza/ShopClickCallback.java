package app.quaviza;

import app.sound.SoundPlayer;
import app.game.GameAssets;
import app.screens.ShopOpener;

/**
 * A button callback that plays the CLICK sound effect and then asks the ShopOpener to show the
 * shop, in that order.
 */
public final class ShopClickCallback implements ToggleButton.Callback {
    public final SoundPlayer events;
    public final ShopOpener screen;

    public ShopClickCallback(SoundPlayer events, ShopOpener screen) {
        this.events = events;
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        events.play(GameAssets.SoundEffect.CLICK);
        screen.showShop();
    }
}
