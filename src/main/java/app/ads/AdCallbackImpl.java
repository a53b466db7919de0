/*
 * Holds the ad manager, message display and analytics tracker as one AdCallback, which the
 * AdManagerImpl constructor builds and sets as the network controller's ad delegate.
 */
package app.ads;

import app.analytics.AnalyticsTracker;
import ui.MessageDisplay;

public final class AdCallbackImpl implements AdCallback {
    public final AdManagerImpl manager;
    public final MessageDisplay messageDisplay;
    public final AnalyticsTracker tracker;

    public AdCallbackImpl(
        AdManagerImpl manager,
        MessageDisplay messageDisplay,
        AnalyticsTracker tracker
    ) {
        this.manager = manager;
        this.messageDisplay = messageDisplay;
        this.tracker = tracker;
    }
}
