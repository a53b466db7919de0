/*
 * Each click sends a remove-ads purchase request to the shop's StarShop (musicPlayer); showShop
 * only adds this button while ads are still on.
 */
package app.screens;

import app.quaviza.ToggleButton;
import com.fennorio.onemorebrick.model.IAP;

/** The shop's remove-ads button: hands the purchase to billing (ClickSoundListener plays the click first). */
public final class ShopButtonCallback implements ToggleButton.Callback {
    public final ShopScreen shop;

    public ShopButtonCallback(ShopScreen shop) {
        this.shop = shop;
    }

    @Override
    public final void onClick() {
        shop.musicPlayer.purchase(IAP.REMOVE_ADS);
    }
}
