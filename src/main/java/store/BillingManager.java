/*
 * Wraps the billing client for the store. Result code 0 means success throughout and 1 a cancelled
 * flow; purchase lists from a query or from the client's update callback are copied before they
 * reach the callback. SKU details land in skuDetails, keyed by product id, where later purchase
 * flows can find them.
 */
package store;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.fennorio.onemorebrick.model.IAP;

import app.billing.BillingController;
import app.billing.SkuDetailsListener;
import y0.c_2;
import y0.f_2;

/**
 * Talks to the billing client: connects, loads the SKU details (prices) and the owned purchases
 * once connected, launches purchase flows and consumes star packs. Every purchase list the client
 * reports goes to the callback's handlePurchases.
 */
public final class BillingManager {
    public interface PurchaseCallback {
        void handlePurchases(ArrayList purchases);
    }

    public final Activity activity;
    public final PurchaseCallback callback;
    public c_2 client;
    public boolean connected;
    /** The set-up's response code; -1 until set-up has finished. */
    public int queryState = -1;
    public HashSet<String> pendingTokens;
    public final HashMap<String, SkuDetails> skuDetails = new HashMap<>();

    public BillingManager(Activity activity, PurchaseCallback callback) {
        this.activity = activity;
        this.callback = callback;
        Log.d("BillingManager", "Creating Billing client.");
        // Purchase updates from launched flows arrive in onPurchasesUpdated.
        client = new c_2(activity, this::onPurchasesUpdated);
        runWhenConnected(new Runnable() {
            @Override
            public void run() {
                querySkuDetails();
                queryPurchases();
            }
        });
    }

    /** Connects first when needed; the runnable runs only once the client is set up. */
    public void runWhenConnected(final Runnable runnable) {
        // Each call starts a connection; on any non-zero set-up code the runnable is dropped and
        // connected is left as it was.
        client.startConnection(result -> {
            queryState = result.a;
            if (result.a == 0) {
                connected = true;
                runnable.run();
            } else {
                Log.w("BillingManager", "Billing set-up failed: " + result.a);
            }
        });
    }

    public void queryPurchases() {
        // Copied into a fresh list, so the callback gets a list of its own.
        callback.handlePurchases(new ArrayList<>(client.queryPurchases()));
    }

    void onPurchasesUpdated(f_2 result, List<Purchase> purchases) {
        // A success code with a null list falls through to the last branch and is logged as
        // unknown code 0.
        if (result.a == 0 && purchases != null) {
            callback.handlePurchases(new ArrayList<>(purchases));
        } else if (result.a == 1) {
            Log.i("BillingManager", "onPurchasesUpdated() - user cancelled the purchase flow - skipping");
        } else {
            Log.w("BillingManager", "onPurchasesUpdated() got unknown resultCode: " + result.a);
        }
    }

    void querySkuDetails() {
        ArrayList<String> skus = new ArrayList<>();
        for (IAP iap : IAP.values()) {
            skus.add(iap.getSku());
        }
        final SkuDetailsListener prices = new SkuDetailsListener((BillingController.PurchaseUpdateListener) callback);
        client.querySkuDetailsAsync(skus, (result, details) -> {
            if (result.a == 0 && details != null) {
                for (Object d : details) {
                    // Only a successful query fills the map; each detail is stored under its
                    // productId.
                    skuDetails.put(((SkuDetails) d).b.optString("productId"), (SkuDetails) d);
                }
            }
            // The price listener is always told, on success or failure, after the map is filled.
            prices.a(result, details);
        });
    }
}
