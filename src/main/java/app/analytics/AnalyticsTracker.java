/*
 * Receives analytics events, either with an optional label and parameters or alone through
 * logSimpleEvent.
 */
package app.analytics;

import analytics.AnalyticsEvents;

/**
 * Where the game's analytics events go; LogSink hands them to Flurry. The params map is the
 * caller's (Analytics.params) and is read at once.
 */
public interface AnalyticsTracker {
    void logEvent(AnalyticsEvents.Event event, e2.ObjectMap<AnalyticsEvents.Param, String> params);

    void logEvent(AnalyticsEvents.Event event, String label, e2.ObjectMap<AnalyticsEvents.Param, String> params);

    void logSimpleEvent(AnalyticsEvents.Event event);
}
