/*
 * Groups the two callback interfaces the billing code reports through. Neither interface has
 * default methods, so an implementer must handle every event.
 */
package events;

import java.util.Map;

import com.fennorio.onemorebrick.model.IAP;

/**
 * What the billing controller tells the game: Listener gets the remove-ads state (bought, and
 * whether it came from a purchase just made), UiListener the shop's prices, a new remove-ads
 * purchase, and that the prices can't be had.
 */
public interface BillingEvents {
    interface Listener {
        void setAdsRemoved(boolean bought, boolean restored);
    }

    interface UiListener {
        void onPricesLoaded(Map<IAP, String> prices);

        void onRemoveAdsPurchased();

        void onFailed();
    }
}
