/*
 * Converts game analytics events into Flurry calls. Each event's parameters are copied into a new
 * string map keyed by Param names, and the label is added under "label" when one is given.
 */
package app.analytics;

import java.util.HashMap;

import analytics.AnalyticsEvents;
import com.flurry.android.FlurryAgent;

/**
 * The Android analytics sink: hands each event, with its parameters (and label), to Flurry.
 */
public final class LogSink implements AnalyticsTracker {

    @Override
    public void logEvent(AnalyticsEvents.Event event, e2.ObjectMap<AnalyticsEvents.Param, String> params) {
        // A null label means the map gets no "label" key.
        logEvent(event, null, params);
    }

    @Override
    public void logEvent(AnalyticsEvents.Event event, String label, e2.ObjectMap<AnalyticsEvents.Param, String> params) {
        HashMap<String, String> map = new HashMap<>();
        // Param constants have upper-case names, so none of them clashes with this lower-case key.
        if (label != null) map.put("label", label);
        if (params != null) {
            for (e2.ObjectMap.b_2<AnalyticsEvents.Param, String> entry : params) {
                map.put(entry.a.name(), entry.b);
            }
        }
        // The map is rebuilt on every call, so the caller may clear its params right after.
        FlurryAgent.logEvent(event.name(), map);
    }

    @Override
    public void logSimpleEvent(AnalyticsEvents.Event event) {
        // A simple event is sent with no parameter map at all.
        FlurryAgent.logEvent(event.name(), null);
    }
}
