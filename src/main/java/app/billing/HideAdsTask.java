/*
 * Posted when a purchase batch has no remove-ads product. It calls setAdsRemoved(false, false) on
 * the controller's listener, and the cast throws unless that listener is a
 * RemoveAdsPurchaseListener.
 */
package app.billing;

import app.game.RemoveAdsPurchaseListener;

public final class HideAdsTask implements Runnable {

    public final BillingController.PurchaseUpdateListener owner;

    public HideAdsTask(BillingController.PurchaseUpdateListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ((RemoveAdsPurchaseListener) owner.controller.listener).setAdsRemoved(
            false,
            false
        );
    }

}
