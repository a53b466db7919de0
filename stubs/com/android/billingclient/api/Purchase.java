/** Stand-in for Play Billing's Purchase: c is the purchase JSON, a() the purchase token. */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    public final JSONObject c;

    /**
     * Unlike Play Billing's constructor, this takes no signature argument.
     */
    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }

    public String a() {
        return c.optString("purchaseToken", c.optString("token"));
    }

    @Override
    public String toString() { return "Purchase. Json: " + c; }
}
