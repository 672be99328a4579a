/*
 * Maps each ReminderEvent to an analytics event under the Feed feature. The dialog-shown case is
 * built differently from the rest: it copies origin from the event and uses the TimePicker2 form.
 * The other four set the Favorites screen and Radio form.
 */
package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.timeline4.TimelineEvent
import javax.inject.Inject

class TypeStateMapper @Inject constructor() {

    /**
     * The when is the returned value, so a new ReminderEvent case must be mapped here before the
     * code compiles.
     */
    fun mapActionType(type: TimelineEvent.ReminderEvent): AnalyticsProviderEvent {
        // Only ReminderDialogShown is matched with is, because its origin field is read. No screen
        // or relation is passed for that case.
        return when (type) {
            is TimelineEvent.ReminderEvent.ReminderDialogShown -> AnalyticsProviderEvent(
                feature = AnalyticsProviderEvent.Feature.Feed,
                action = AnalyticsProviderEvent.Action.ChangePassword,
                engagement = AnalyticsProviderEvent.Engagement.Dwell,
                origin = type.origin,
                form = AnalyticsProviderEvent.Form.TimePicker2
            )

            TimelineEvent.ReminderEvent.ReminderDismissed -> AnalyticsProviderEvent(
                feature = AnalyticsProviderEvent.Feature.Feed,
                action = AnalyticsProviderEvent.Action.Add,
                engagement = AnalyticsProviderEvent.Engagement.Dwell,
                screen = AnalyticsProviderEvent.Screen.Favorites,
                form = AnalyticsProviderEvent.Form.Radio
            )

            // Shares the Add action with ReminderDismissed and differs only by LongPress
            // engagement.
            TimelineEvent.ReminderEvent.ReminderSnoozed -> AnalyticsProviderEvent(
                feature = AnalyticsProviderEvent.Feature.Feed,
                action = AnalyticsProviderEvent.Action.Add,
                engagement = AnalyticsProviderEvent.Engagement.LongPress,
                screen = AnalyticsProviderEvent.Screen.Favorites,
                form = AnalyticsProviderEvent.Form.Radio
            )

            TimelineEvent.ReminderEvent.ReminderConfirmed -> AnalyticsProviderEvent(
                feature = AnalyticsProviderEvent.Feature.Feed,
                action = AnalyticsProviderEvent.Action.Redo,
                engagement = AnalyticsProviderEvent.Engagement.Dwell,
                screen = AnalyticsProviderEvent.Screen.Favorites,
                form = AnalyticsProviderEvent.Form.Radio
            )

            // Builds exactly the same field values as ReminderConfirmed, so both cases pass
            // identical arguments to AnalyticsProviderEvent.
            TimelineEvent.ReminderEvent.ReminderCancelled -> AnalyticsProviderEvent(
                feature = AnalyticsProviderEvent.Feature.Feed,
                action = AnalyticsProviderEvent.Action.Redo,
                engagement = AnalyticsProviderEvent.Engagement.Dwell,
                screen = AnalyticsProviderEvent.Screen.Favorites,
                form = AnalyticsProviderEvent.Form.Radio
            )
        }
    }
}
