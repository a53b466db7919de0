/*
 * Posted for a remove-ads purchase. It calls setAdsRemoved(true, true) on the controller's
 * listener, then tells the UI listener, when one is set, that remove-ads was purchased.
 */
package app.billing;

import app.game.RemoveAdsPurchaseListener;
import events.BillingEvents;

public final class ShowAdsTask implements Runnable {

    public final BillingController.PurchaseUpdateListener owner;

    public ShowAdsTask(BillingController.PurchaseUpdateListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ((RemoveAdsPurchaseListener) owner.controller.listener).setAdsRemoved(true, true);
        final BillingEvents.UiListener uiListener = owner.controller.uiListener;
        if (uiListener != null) {
            uiListener.onRemoveAdsPurchased();
        }
    }

}
