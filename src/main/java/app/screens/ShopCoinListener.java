package app.screens;

import store.StarShop;

public final class ShopCoinListener implements StarShop.ValueListener {
    public final ShopScreen shop;

    public ShopCoinListener(ShopScreen shop) {
        this.shop = shop;
    }

    @Override
    public final void onChanged(int value) {
        // Only updates while shop.visible is set. Changes made meanwhile are not replayed.
        if (shop.visible) {
            shop.coinLabel.label.setText(String.valueOf(value));
        }
    }
}
