/*
 * Starts the purchase flow for one SKU from the details the BillingManager has cached.
 */
package app.billing;

import com.android.billingclient.api.SkuDetails;

import store.BillingManager;
import store.LaunchFlow;

public final class LaunchPurchaseTask implements Runnable {

    public final BillingController owner;
    public final String sku;

    public LaunchPurchaseTask(BillingController owner, String sku) {
        this.owner = owner;
        this.sku = sku;
    }

    @Override
    public final void run() {
        final BillingManager manager = owner.billingManager;
        SkuDetails skuDetails = manager.skuDetails.get(sku);
        // An SKU whose details are not cached, whether unknown or not yet loaded, does nothing.
        if (skuDetails != null) {
            final LaunchFlow flow = new LaunchFlow(manager, skuDetails);
            // Runs the flow now when connected; otherwise it is queued until the manager connects.
            if (manager.connected) {
                flow.run();
            } else {
                manager.runWhenConnected(flow);
            }
        }
    }
}
