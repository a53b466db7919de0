/*
 * Holds the star-count listeners and passes shop requests on to the BillingController: a new
 * listener goes into its uiListener, and a purchase runs its launch task on the activity's UI
 * thread.
 */
package store;

import app.billing.BillingController;
import app.billing.LaunchPurchaseTask;
import com.fennorio.onemorebrick.model.IAP;
import events.BillingEvents;

/**
 * The game's star count and store notifier (MainGame.settings): the listeners told when the star
 * count changes, the shop's billing listener, and purchases.
 */
public final class StarShop {
    public interface ValueListener {
        void onChanged(int value);
    }

    public final e2.Array<ValueListener> valueListeners = new e2.Array<>();
    public final BillingController billing;

    public StarShop(BillingController billing) {
        this.billing = billing;
    }

    /** The listener for prices and remove-ads purchases; null clears it. */
    public final void setListener(BillingEvents.UiListener listener) {
        // Replaces any earlier listener, since the controller holds only one.
        billing.uiListener = listener;
    }

    public final void removeListener(ValueListener listener) {
        valueListeners.removeValue(listener, true);
    }

    /** Starts the purchase flow on the UI thread; nothing happens before the SKU details have loaded. */
    public final void purchase(IAP iap) {
        // Only the SKU string travels to the task, which runs later on the UI thread.
        billing.activity.runOnUiThread(new LaunchPurchaseTask(billing, iap.getSku()));
    }
}
