/*
 * Names the events and parameter keys that analytics calls use.
 */
package analytics;

/**
 * The analytics event names and their parameter keys.
 */
public class AnalyticsEvents {
    /**
     * LogSink reports each constant by its name(), so renaming one changes what the analytics
     * service receives.
     */
    public enum Event {
        UNLOCK_CHALLENGE_BY_COMPLETION, UNLOCK_CHALLENGE_BY_AD, HAS_PLAYED_CHALLENGES_TODAY, CHALLENGE_COMPLETED,
        UNDO, UNLOCK_BALL
    }

    public enum Param {
        CHALLENGE_NUMBER, LIVES, TRIES, MAX_SCORE_ENDLESS, SCORE, UNDO_NUMBER, ACTION, BALL
    }
}
