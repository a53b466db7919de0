/** Stand-in for the Flurry SDK: build starts the session; logged events are recorded in order. */
package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FlurryAgent {
    public static String apiKey;
    /** Every event as its name followed by its parameters, e.g. "UNLOCK_BALL {BALL=FIRE}". */
    public static final List<String> events = new ArrayList<>();

    /**
     * Records the event in a list, where Flurry sends it and returns a FlurryEventRecordStatus.
     */
    public static void logEvent(String name, Map<String, String> params) {
        events.add(params == null || params.isEmpty() ? name : name + " " + params);
    }

    public static final class Builder {
        private FlurryAgentListener listener;

        public Builder withListener(FlurryAgentListener listener) {
            this.listener = listener;
            return this;
        }

        public void build(Context context, String key) {
            apiKey = key;
            if (listener != null) listener.onSessionStarted();
        }
    }
}
