package analytics;

/**
 * The same events and keys as AnalyticsEvents (AnalyticsKeys.Event is AnalyticsEvents.Event).
 */
public final class AnalyticsKeys extends AnalyticsEvents {
}
