/*
 * A change plays the click sound through the shop's events player and starts a purchase of this
 * pack's IAP through the shop's musicPlayer; the pack and item are fixed when the listener is
 * built.
 */
package app.screens;

import com.fennorio.onemorebrick.model.StarPack;
import app.game.GameAssets;

public final class StarPackClickListener extends d2.ChangeListener {
    public final StarPack pack;
    public final ShopScreen.StarPackItem item;

    public StarPackClickListener(ShopScreen.StarPackItem item, StarPack pack) {
        this.item = item;
        this.pack = pack;
    }

    @Override
    public final void changed(a2.Actor button) {
        item.shop.events.play(GameAssets.SoundEffect.CLICK);
        item.shop.musicPlayer.purchase(pack.getIap());
    }
}
