/*
 * Handles the client's answer to a consume request: on success it finds the star pack for the
 * token and hands its grant to the game thread.
 */
package store;

import android.util.Log;

import androidx.lifecycle.Gdx;

import app.billing.BillingController;
import app.billing.StarPackGrantTask;
import com.fennorio.onemorebrick.model.StarPack;
import y0.BillingClient;
import y0.f_2;

/**
 * A consumed star pack is granted on the game thread; a failed consume grants nothing.
 */
public final class ConsumeCallback implements BillingClient.ConsumeListener {
    public final BillingManager manager;

    public ConsumeCallback(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onConsumeResponse(f_2 result, String purchaseToken) {
        if (result.a != 0) {
            Log.w("BillingManager", "Consume failed: " + result.a);
            return;
        }
        // The manager's callback must be a PurchaseUpdateListener here, or the cast throws.
        BillingController.PurchaseUpdateListener owner = (BillingController.PurchaseUpdateListener) manager.callback;
        // The IAP is looked up by purchase token in the controller's skuToIap map.
        StarPack pack = StarPack.fromIap(owner.controller.skuToIap.get(purchaseToken));
        Gdx.app.postRunnable(new StarPackGrantTask(owner, pack));
    }
}
