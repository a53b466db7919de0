/*
 * A Runnable around one BillingManager, so the purchase re-query can be posted and run later; each
 * run repeats the manager's queryPurchases.
 */
package m7;

import store.BillingManager;

/**
 * The launcher's re-query on resume: the owned purchases go through handlePurchases again, which
 * restores or revokes remove-ads.
 */
public final class PendingBillingAction implements Runnable {
    public final BillingManager manager;

    public PendingBillingAction(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        manager.queryPurchases();
    }
}
