/*
 * Base for ad unit reporters: reportEvent passes an event and its parameters to the held d_2 along
 * with the current time in milliseconds.
 */
package app.analytics;

import com.ironsource.mediationsdk.adunit.b.b_2;
import com.ironsource.mediationsdk.adunit.b.d_2;

import java.util.HashMap;

public abstract class AdUnitEventReporter {
    public final d_2 reporter;

    public AdUnitEventReporter(d_2 reporter) {
        this.reporter = reporter;
    }

    public final void reportEvent(b_2 event, HashMap params) {
        reporter.getClass();
        final long timestamp = System.currentTimeMillis();
        reporter.a(event, params, timestamp);
    }
}
