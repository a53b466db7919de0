/*
 * Receives the result of a SKU details query. On failure it posts onFailed to the UI listener on
 * the game thread. On success it records each product's numeric price and the currency on the
 * controller. It then posts the formatted prices, keyed by IAP, to a ProductPriceUpdater.
 */
package app.billing;

import android.util.Log;

import androidx.lifecycle.Gdx;

import com.android.billingclient.api.SkuDetails;
import com.fennorio.onemorebrick.model.IAP;

import java.util.ArrayList;
import java.util.HashMap;

import events.BillingEvents;

public final class SkuDetailsListener implements y0.m_2 {

    public final BillingController.PurchaseUpdateListener owner;

    public SkuDetailsListener(BillingController.PurchaseUpdateListener owner) {
        this.owner = owner;
    }

    @Override
    public final void a(
        y0.f_2 result,
        ArrayList skus) {
        // Any nonzero result.a is treated as failure.
        if (result.a != 0) {
            Log.w("Billing Service", "Unsuccessful query. Error code: " + result.a);
            Gdx.app.postRunnable(() -> {
                BillingEvents.UiListener uiListener = owner.controller.uiListener;
                if (uiListener != null) uiListener.onFailed();
            });
            return;
        }
        // A successful but null or empty list posts nothing, so the UI listener gets no callback.
        if (skus != null && !skus.isEmpty()) {
            HashMap tempPrices = new HashMap();
            for (SkuDetails skuDetails : (ArrayList<SkuDetails>) skus) {
                BillingController controller = owner.controller;
                // Micros are divided by one million, e.g. 990000 becomes 0.99f.
                controller.skuPrices.put(skuDetails.b.optString("productId"), skuDetails.b.optLong("price_amount_micros") / 1000000.0f);
                // Only the first item sets the currency, even when later items report a different
                // one.
                if (controller.currency == null) {
                    controller.currency = skuDetails.b.optString("price_currency_code");
                }
                IAP iap = IAP.fromSku(skuDetails.b.optString("productId"));
                // Products with no matching IAP still get a numeric price but no formatted one.
                if (iap != null) {
                    tempPrices.put(iap, skuDetails.b.optString("price"));
                }
            }
            Gdx.app.postRunnable(new ProductPriceUpdater(this, tempPrices));
        }
    }
}
