/*
 * Turns game events into tracker calls through one reusable parameter map. An event method clears
 * params, puts its own values, then hands the map to the tracker with the event and a label.
 * Skipping the clear would resend keys left over from the previous event.
 */
package analytics;

import app.analytics.AnalyticsTracker;
import com.fennorio.onemorebrick.challenge.model.ChallengeId;

/**
 * The game's analytics (MainGame.analytics): a shared params map that callers clear and fill
 * before each event, and the tracker the events go to.
 */
public final class Analytics {
    public final e2.ObjectMap<AnalyticsEvents.Param, String> params = new e2.ObjectMap<>();
    public final AnalyticsTracker tracker;

    public Analytics(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    /** A challenge unlocked by a rewarded video. */
    public void challengeUnlocked(ChallengeId id) {
        // A null id returns before the map is touched, so no event is logged.
        if (id == null) return;
        params.clear();
        params.put(AnalyticsEvents.Param.CHALLENGE_NUMBER, String.valueOf(id.getNumber()));
        // The challenge's category title goes out as the label and its number as a string, so
        // challenge 12 sends CHALLENGE_NUMBER "12".
        tracker.logEvent(AnalyticsEvents.Event.UNLOCK_CHALLENGE_BY_AD, id.getCategory().getTitle(), params);
    }

    /** Events are handed on as they are logged, so nothing is held back here. */
    public void flush() {
    }
}
