/*
 * Handles purchase updates from Google Play billing. Each purchase's product ids are mapped to IAP
 * values. A remove-ads purchase is acknowledged if it is not yet acknowledged, then turns ads off.
 * A star pack is scheduled for consumption through the BillingManager. Any other known product
 * shows an error dialog. Work on game state is posted through Gdx.app.postRunnable, and dialogs go
 * to the activity's UI thread. The billingManager field is set by InitBillingTask, which must run
 * before purchases arrive.
 */
package app.billing;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Gdx;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.y30;
import com.google.android.gms.internal.play_billing.u_2;
import com.fennorio.onemorebrick.model.IAP;
import com.fennorio.onemorebrick.model.StarPack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import events.BillingEvents;
import store.BillingManager;
import store.ConsumeCallback;
import store.ConsumeTask;
import y0.g0_2;
import y0.n_2;
import y0.y_2;

public final class BillingController implements PurchaseListener {
    /**
     * Set by SkuDetailsListener from the first details item only; null until details load.
     */
    public String currency;
    public final Activity activity;
    public BillingEvents.UiListener uiListener;
    public BillingEvents.Listener listener;
    /**
     * Keyed by the purchase's a() value for star packs, and filled before consumption is
     * scheduled.
     */
    public final HashMap<String, IAP> skuToIap;
    /**
     * Product id to price in currency units, e.g. 990000 micros gives 0.99f.
     */
    public final HashMap<String, Float> skuPrices;
    /**
     * Null until InitBillingTask runs; handlePurchases and LaunchPurchaseTask read it without a
     * null check.
     */
    public BillingManager billingManager;

    public BillingController(Activity activity) {
        this.activity = activity;
        this.skuToIap = new HashMap<String, IAP>();
        this.skuPrices = new HashMap<String, Float>();
    }

    /**
     * Callback handed to the BillingManager. It is an inner class so the tasks it posts can reach
     * the controller's listeners.
     */
    public final class PurchaseUpdateListener implements BillingManager.PurchaseCallback {

        // the owning controller, for the tasks this listener hands to other threads
        public final BillingController controller = BillingController.this;

        public PurchaseUpdateListener() {
        }

        @Override
        public final void handlePurchases(ArrayList purchases) {
            // Set once any REMOVE_ADS product appears in this batch, and decides whether the ads
            // are hidden at the end.
            boolean purchAdsRemoved = false;
            Iterator iretList = purchases.iterator();
            while (iretList.hasNext()) {
                Purchase purchase = (Purchase) iretList.next();
                // Entries whose purchaseState is 4 are skipped entirely and never count as
                // remove-ads. A missing state defaults to 1 and is processed.
                if (purchase.c.optInt("purchaseState", 1) == 4) {
                    continue;
                }
                ArrayList productList = new ArrayList();
                JSONObject purchaseJson = purchase.c;
                // A productIds array takes precedence over a single productId; a purchase with
                // neither contributes no products.
                if (purchaseJson.has("productIds")) {
                    JSONArray array = purchaseJson.optJSONArray("productIds");
                    if (array != null) {
                        int i = 0;
                        while (i < array.length()) {
                            productList.add(array.optString(i));
                            i++;
                        }
                    }
                } else if (purchaseJson.has("productId")) {
                    productList.add(purchaseJson.optString("productId"));
                }
                Iterator iter = productList.iterator();
                while (iter.hasNext()) {
                    String skuId = (String) iter.next();
                    IAP iap = IAP.fromSku(skuId);
                    // SKUs that fromSku does not recognise are ignored without any message.
                    if (iap != null) {
                        if (iap == IAP.REMOVE_ADS) {
                            // A missing acknowledged key counts as true, so acknowledgement is
                            // attempted only when the key is explicitly false.
                            boolean purchackAck = purchaseJson.optBoolean("acknowledged", true);
                            if (!purchackAck) {
                                String purchaseToken = purchase.a();
                                // Thrown inside the purchase callback, so the rest of the batch is
                                // not processed.
                                if (purchaseToken == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                                y30 ibaParams = new y30();
                                ibaParams.c = purchaseToken;
                                BillingManager manager = billingManager;
                                EmptyBillingListener listener = new EmptyBillingListener();
                                // The checks below run in order, and the first one that fails ends
                                // the attempt without a retry. The ads are marked removed
                                // afterwards in every case.
                                y0.c_2 client = manager.client;
                                // acknowledge the purchase
                                if (!client.c()) {
                                    y0.f_2 result = y_2.a;
                                } else if (TextUtils.isEmpty(ibaParams.c)) {
                                    u_2.e("BillingClient", "Please provide a valid purchase token.");
                                    y0.f_2 result = y_2.a;
                                } else if (!client.k) {
                                    y0.f_2 result = y_2.a;
                                } else if (client.h(new g0_2(client, ibaParams, listener), 30000L, new n_2(listener, 0), client.d()) == null) {
                                    client.f();
                                }
                            }
                            Log.d("Billing Service", "Forced Ads Removed! Congratulations!!!");
                            // Posted once for each REMOVE_ADS product id found.
                            Gdx.app.postRunnable(new ShowAdsTask(this));
                            purchAdsRemoved = true;
                        } else if (StarPack.fromIap(iap) != null) {
                            Log.d("Billing Service", "Star Pack purchased. Consuming it.");
                            // Recorded before the duplicate check, so a repeated token only
                            // overwrites its entry with the same IAP.
                            skuToIap.put(purchase.a(), iap);
                            String purchaseToken = purchase.a();
                            BillingManager manager = billingManager;
                            // The set is created lazily. A token already in it is skipped with
                            // continue, which moves on to the next product id, so it is not
                            // scheduled again while it stays in the set.
                            if (manager.pendingTokens == null) {
                                manager.pendingTokens = new HashSet();
                            } else if (manager.pendingTokens.contains(purchaseToken)) {
                                Log.i("BillingManager", "Token was already scheduled to be consumed - skipping...");
                                continue;
                            }
                            manager.pendingTokens.add(purchaseToken);
                            ConsumeCallback callback = new ConsumeCallback(manager);
                            ConsumeTask consumeTask = new ConsumeTask(manager, purchaseToken, callback);
                            // Runs the consumption now when connected; otherwise it is queued
                            // until the manager connects.
                            if (manager.connected) {
                                consumeTask.run();
                            } else {
                                manager.runWhenConnected(consumeTask);
                            }
                        } else {
                            // A known IAP that is neither remove-ads nor a star pack. The dialog
                            // needs the Android UI thread, so it uses runOnUiThread rather than
                            // Gdx.
                            ShowMessageTask bsq = new ShowMessageTask(BillingController.this, "Sorry, it was not possible to purchase product, please contact support@studio.example");
                            activity.runOnUiThread(bsq);
                        }
                    }
                }
            }
            // Any batch without REMOVE_ADS posts HideAdsTask, including an empty list or one
            // holding only star packs.
            if (!purchAdsRemoved) {
                Gdx.app.postRunnable(new HideAdsTask(this));
            }
        }
    }
}
