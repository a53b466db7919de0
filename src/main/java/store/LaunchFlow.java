/*
 * A Runnable that opens the billing flow for the stored SKU details over the manager's activity.
 */
package store;

import com.android.billingclient.api.SkuDetails;

/**
 * Starts the purchase flow for one SKU; its outcome arrives as a purchases update.
 */
public final class LaunchFlow implements Runnable {
    public final BillingManager manager;
    public final SkuDetails skuDetails;

    public LaunchFlow(BillingManager manager, SkuDetails skuDetails) {
        this.manager = manager;
        this.skuDetails = skuDetails;
    }

    @Override
    public final void run() {
        // Nothing is returned here; success or cancellation reaches
        // BillingManager.onPurchasesUpdated.
        manager.client.launchBillingFlow(manager.activity, skuDetails);
    }
}
