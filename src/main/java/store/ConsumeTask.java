/*
 * Runs a consume request for one purchase token on the manager's client; the answer goes to the
 * given ConsumeCallback.
 */
package store;

/**
 * Consumes a star pack purchase so its stars can be granted (and the pack bought again).
 */
public final class ConsumeTask implements Runnable {
    public final BillingManager manager;
    public final String purchaseToken;
    public final ConsumeCallback callback;

    public ConsumeTask(BillingManager manager, String purchaseToken, ConsumeCallback callback) {
        this.manager = manager;
        this.purchaseToken = purchaseToken;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Starts the asynchronous consume; the result arrives later through callback.
        manager.client.consumeAsync(purchaseToken, callback);
    }
}
