package app.ads2;

import app.analytics.AnalyticsTracker;
import app.exception.StatusExceptionFactory;

/**
 * Only holds references. AdManagerImpl creates one and attaches it to its AdNetworkImpl.
 */
public final class AdCallbackImpl implements AdCallback {
    public final AdManagerImpl manager;
    public final StatusExceptionFactory store;
    public final AnalyticsTracker tracker;

    public AdCallbackImpl(
        AdManagerImpl manager,
        StatusExceptionFactory store,
        AnalyticsTracker tracker
    ) {
        this.manager = manager;
        this.store = store;
        this.tracker = tracker;
    }
}
