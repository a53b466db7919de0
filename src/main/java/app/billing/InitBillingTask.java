/*
 * Creates the controller's BillingManager with a PurchaseUpdateListener bound to that controller.
 * It must run before any task or callback that reads billingManager.
 */
package app.billing;

import android.app.Activity;

import store.BillingManager;

public final class InitBillingTask implements Runnable {

    public final BillingController owner;

    public InitBillingTask(BillingController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        final BillingController controller = owner;
        final Activity act = controller.activity;
        final BillingController.PurchaseUpdateListener listener = controller.new PurchaseUpdateListener();
        controller.billingManager = new BillingManager(act, listener);
    }
}
