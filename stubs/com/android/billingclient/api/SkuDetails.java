/** Stand-in for Play Billing's SkuDetails: b is the details JSON (productId, price, price_amount_micros, price_currency_code). */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    public final JSONObject b;

    /**
     * There is no productId check here, unlike Play Billing.
     */
    public SkuDetails(String json) throws JSONException {
        this.b = new JSONObject(json);
    }
}
