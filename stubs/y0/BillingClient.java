/** Stand-in for Play Billing's BillingClient: a local store that owns only what a test records (record); set-up, queries, purchase flows and consumes answer from it on the main looper; set-up fails only when a test makes the service unavailable. */
package y0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingClient {
    /** The player's purchases as the store holds them; empty until a test records one. */
    public static final List<Purchase> owned = new ArrayList<>();
    /** Prices by SKU; an SKU without one costs "$0.99". */
    public static final Map<String, String> prices = new HashMap<>();
    /** Whether the billing service can be reached; only a test sets it false, and set-up then fails. */
    public static boolean available = true;
    private static int tokens;

    public final Context context;
    public final BroadcastManager broadcastManager;
    public BillingServiceConnection serviceConnection;
    public Object service;
    public ExecutorService executorService;
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int clientState;

    public interface StateListener {
        void onBillingSetupFinished(f_2 result);
    }

    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(f_2 result, List<Purchase> purchases);
    }

    public interface ConsumeListener {
        void onConsumeResponse(f_2 result, String purchaseToken);
    }

    /** Delivers purchase updates to the app until destroyed. */
    public static final class BroadcastManager {
        public PurchasesUpdatedListener listener;

        public void destroy() { listener = null; }
    }

    /** Records a purchase of sku as the store would after the player paid; returns it. */
    public static Purchase record(String sku, boolean acknowledged) {
        try {
            JSONObject json = new JSONObject().put("productId", sku).put("purchaseToken", "token-" + (++tokens))
                    .put("purchaseState", 1).put("acknowledged", acknowledged);
            Purchase purchase = new Purchase(json.toString());
            owned.add(purchase);
            return purchase;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.broadcastManager = new BroadcastManager();
        broadcastManager.listener = listener;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public boolean isReady() {
        return clientState == 2 && service != null && serviceConnection != null;
    }

    /**
     * Unlike Play Billing, even the already-connected answer is posted to the main looper rather
     * than given at once.
     */
    public void startConnection(StateListener listener) {
        if (!available) {
            post(() -> listener.onBillingSetupFinished(new f_2(3)));
            return;
        }
        if (isReady()) {
            post(() -> listener.onBillingSetupFinished(new f_2(0)));
            return;
        }
        clientState = 1;
        serviceConnection = new BillingServiceConnection(this, listener);
        post(() -> serviceConnection.onServiceConnected(null, null));
    }

    public void querySkuDetailsAsync(List<String> skus, m_2 listener) {
        ArrayList<SkuDetails> details = new ArrayList<>();
        try {
            for (String sku : skus) {
                // Details are built here from prices, always in USD, rather than asked of Play; a
                // price of $1.99 keeps 1.99 and gives 1990000 micros.
                String price = prices.containsKey(sku) ? prices.get(sku) : "$0.99";
                long micros = Math.round(Double.parseDouble(price.replaceAll("[^0-9.]", "")) * 1000000);
                details.add(new SkuDetails(new JSONObject().put("productId", sku).put("price", price)
                        .put("price_amount_micros", micros).put("price_currency_code", "USD").toString()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        post(() -> listener.a(new f_2(isReady() ? 0 : -1), isReady() ? details : null));
    }

    /**
     * Takes no SKU type and makes no ready check, while the library's queryPurchases(type) answers
     * SERVICE_DISCONNECTED in a PurchasesResult when the client is not ready.
     */
    public List<Purchase> queryPurchases() {
        return new ArrayList<>(owned);
    }

    /** The purchase flow: when the store holds a purchase of the SKU, it reports every held purchase; otherwise the flow is cancelled. */
    public f_2 launchBillingFlow(Activity activity, SkuDetails skuDetails) {
        // The activity is ignored and readiness is not checked, so the returned result is always
        // OK, where the library returns SERVICE_DISCONNECTED.
        String sku = skuDetails.b.optString("productId");
        boolean held = false;
        for (Purchase p : owned) {
            held |= sku.equals(p.c.optString("productId"));
        }
        final ArrayList<Purchase> reported = held ? new ArrayList<>(owned) : null;
        post(() -> {
            if (broadcastManager.listener != null) {
                broadcastManager.listener.onPurchasesUpdated(new f_2(reported != null ? 0 : 1), reported);
            }
        });
        return new f_2(0);
    }

    /** Consuming takes the purchase out of the store. */
    public void consumeAsync(String purchaseToken, ConsumeListener listener) {
        // Takes a bare token, not ConsumeParams, and skips the ready check that the library makes.
        boolean found = owned.removeIf(p -> purchaseToken.equals(p.a()));
        post(() -> listener.onConsumeResponse(new f_2(found ? 0 : 8), purchaseToken));
    }

    /** Marks the held purchase with this token as acknowledged. */
    void acknowledge(String purchaseToken) {
        for (int i = 0; i < owned.size(); i++) {
            Purchase p = owned.get(i);
            if (purchaseToken.equals(p.a())) {
                try {
                    owned.set(i, new Purchase(new JSONObject(p.c.toString()).put("acknowledged", true).toString()));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
