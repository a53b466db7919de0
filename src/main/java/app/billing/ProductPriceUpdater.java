/*
 * Runs on the game thread once SKU details have loaded. It replaces the stored IAP price map with
 * the new formatted prices, then passes the same map to the UI listener if one is set.
 */
package app.billing;

import java.util.HashMap;
import java.util.Map;

import app.game.MainGame;
import app.game.RemoveAdsPurchaseListener;
import com.fennorio.onemorebrick.model.IAP;
import events.BillingEvents;

public final class ProductPriceUpdater implements Runnable {

    public final SkuDetailsListener owner;
    public final Map prices;

    public ProductPriceUpdater(SkuDetailsListener owner, HashMap prices) {
        this.owner = owner;
        this.prices = prices;
    }

    @Override
    public final void run() {
        final SkuDetailsListener detailsListener = owner;
        final RemoveAdsPurchaseListener purchaseListener = (RemoveAdsPurchaseListener) detailsListener.owner.controller.listener;
        {
            final MainGame game = purchaseListener.game;
            final Map curPrices = game.saveManager.settings.getIapPrices();
            // Cleared first, so an IAP missing from prices loses its old price, and an empty
            // prices map leaves nothing stored.
            curPrices.clear();
            final IAP[] values = IAP.values();
            // Only keys that are IAP constants are copied across.
            for (int i = 0, count = values.length; i < count; i++) {
                final IAP iap = values[i];
                if (prices.containsKey(iap)) {
                    curPrices.put(iap, prices.get(iap));
                }
            }
        }
        final BillingEvents.UiListener uiListener = detailsListener.owner.controller.uiListener;
        if (uiListener != null) {
            uiListener.onPricesLoaded(prices);
        }
    }
}
