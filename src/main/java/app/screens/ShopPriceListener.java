/*
 * Handles the result of a price load: a failure is passed on to the status line, and a success
 * spreads the loaded price strings over the shop's items.
 */
package app.screens;

import com.fennorio.onemorebrick.model.IAP;
import store.PriceLoadCallback;

import java.util.Map;

public final class ShopPriceListener extends PriceLoadCallback {
    public final ShopScreen.StatusLine statusLine;
    public final ShopScreen shop;

    public ShopPriceListener(ShopScreen.StatusLine statusLine, ShopScreen shop) {
        this.shop = shop;
        this.statusLine = statusLine;
    }

    @Override
    public final void onFailed() {
        // The error display is left to the status line.
        statusLine.showError();
    }

    @Override
    public final void onPricesLoaded(Map<IAP, String> prices) {
        e2.ObjectMap.a_2 iterator = shop.priceEntries.entries();
        while (iterator.hasNext()) {
            // Each shop item gets the price string stored under its entry's key; a key missing
            // from prices gives setPrice null.
            e2.ObjectMap.b_2 entry = (e2.ObjectMap.b_2) iterator.next();
            ((ShopScreen.ShopItem) entry.b).setPrice(prices.get(entry.a));
        }
    }
}
