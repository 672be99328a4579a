/*
 * Converts each Dialog2 timeline event into one AnalyticsProviderEvent. Every branch shares the
 * Search feature, the Listing screen and relation, and the Radio form, so the branches differ only
 * in action and engagement.
 */
package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.timeline4.TimelineEvent
import javax.inject.Inject

class CategoryStateMapper @Inject constructor() {

    /**
     * The when is the return value, so it must cover every Dialog2 case. Adding a case fails
     * compilation until a branch is written here.
     */
    fun mapCategory(type: TimelineEvent.Dialog2): AnalyticsProviderEvent {
        return when(type) {
            TimelineEvent.Dialog2.ActionStarted -> AnalyticsProviderEvent(
                feature = AnalyticsProviderEvent.Feature.Search,
                action = AnalyticsProviderEvent.Action.Confirm,
                engagement = AnalyticsProviderEvent.Engagement.Dwell,
                screen = AnalyticsProviderEvent.Screen.Listing,
                form = AnalyticsProviderEvent.Form.Radio,
                relation = AnalyticsProviderEvent.Relation.Listing

            )

            // Uses the same action as ActionStarted; only the engagement changes, from Dwell to
            // LongPress.
            TimelineEvent.Dialog2.ActionCompleted -> AnalyticsProviderEvent(
                feature = AnalyticsProviderEvent.Feature.Search,
                action = AnalyticsProviderEvent.Action.Confirm,
                engagement = AnalyticsProviderEvent.Engagement.LongPress,
                screen = AnalyticsProviderEvent.Screen.Listing,
                form = AnalyticsProviderEvent.Form.Radio,
                relation = AnalyticsProviderEvent.Relation.Listing
            )

            // Keeps the LongPress engagement of ActionCompleted but switches the action to Export.
            TimelineEvent.Dialog2.ActionFailed -> AnalyticsProviderEvent(
                feature = AnalyticsProviderEvent.Feature.Search,
                action = AnalyticsProviderEvent.Action.Export,
                engagement = AnalyticsProviderEvent.Engagement.LongPress,
                screen = AnalyticsProviderEvent.Screen.Listing,
                form = AnalyticsProviderEvent.Form.Radio,
                relation = AnalyticsProviderEvent.Relation.Listing
            )
        }
    }
}
