/*
 * Leaves the two price outcomes to subclasses and ignores remove-ads purchases by default.
 */
package store;

import java.util.Map;

import com.fennorio.onemorebrick.model.IAP;
import events.BillingEvents;

/**
 * A shop's billing listener: the prices once loaded, or a failure.
 */
public abstract class PriceLoadCallback implements BillingEvents.UiListener {
    @Override
    public abstract void onFailed();

    @Override
    public abstract void onPricesLoaded(Map<IAP, String> prices);

    /**
     * Empty, so a shop overrides it only when it needs it.
     */
    @Override
    public void onRemoveAdsPurchased() {
    }
}
