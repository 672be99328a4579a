/*
 * Maps snooze timeline events to analytics events under the Hotels feature, with all logic in the
 * companion object so callers need no instance. toModel turns the chosen SnoozeOption into a wire
 * string through toWireName and wraps it in an Action.SnoozeOption.
 */
package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.providers.SnoozeOption
import app.timeline4.TimelineEvent
import javax.inject.Inject

/** Maps [TimelineEvent.SnoozeEvent] plus the [SnoozeOption] to wire-name mapping. */
public class ReminderMapper @Inject constructor() {

    public companion object {
        /**
         * Gives each SnoozeOption a fixed lowercase snake_case string, for example NextWeekend
         * becomes "next_weekend". With no else branch, a new option fails to compile until it is
         * named here.
         */
        public fun toWireName(option: SnoozeOption): String = when (option) {
            SnoozeOption.LaterToday -> "later_today"
            SnoozeOption.Tomorrow -> "tomorrow"
            SnoozeOption.ThisWeekend -> "this_weekend"
            SnoozeOption.NextWeek -> "next_week"
            SnoozeOption.NextWeekend -> "next_weekend"
        }

        public fun toModel(type: TimelineEvent.SnoozeEvent): AnalyticsProviderEvent = when (type) {
            // The bare impression carries no option, so it reports Action.Add with Impression
            // engagement. The two option events differ only in engagement: LongPress when tapped
            // and Dwell when shown.
            TimelineEvent.SnoozeEvent.SnoozeImpression -> AnalyticsProviderEvent(
                feature = AnalyticsProviderEvent.Feature.Hotels,
                action = AnalyticsProviderEvent.Action.Add,
                engagement = AnalyticsProviderEvent.Engagement.Impression,
            )

            is TimelineEvent.SnoozeEvent.SnoozeOptionTapped -> AnalyticsProviderEvent(
                feature = AnalyticsProviderEvent.Feature.Hotels,
                action = AnalyticsProviderEvent.Action.SnoozeOption(toWireName(type.category)),
                engagement = AnalyticsProviderEvent.Engagement.LongPress,
            )

            is TimelineEvent.SnoozeEvent.SnoozeOptionShown -> AnalyticsProviderEvent(
                feature = AnalyticsProviderEvent.Feature.Hotels,
                action = AnalyticsProviderEvent.Action.SnoozeOption(toWireName(type.category)),
                engagement = AnalyticsProviderEvent.Engagement.Dwell,
            )
            // Members added to the family later are reported through the fallback event.
            else -> fallbackEvent(type)
        }
    }
}
