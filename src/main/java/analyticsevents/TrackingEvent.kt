package analyticsevents

import analyticssources.EventSource
import app.timeline4.TimelineEvent

/**
 * Analytics events of the timeline screen. Each carries the feature, action and engagement names
 * that the app's analytics event (TimelineEvent.AnalyticsEvent) reports.
 */
sealed class TrackingEvent(val feature: String, val action: String, val engagement: String) {

    fun toAnalyticsEvent(): TimelineEvent = TimelineEvent.AnalyticsEvent(feature, action, engagement)

    sealed class FenvoVio(action: String, engagement: String) : TrackingEvent("Itinerary share", action, engagement) {
        object ButtonShown : FenvoVio("Share button", "Shown")
        object ButtonClicked : FenvoVio("Share button", "Tapped")
    }

    sealed class NotificationReminder(action: String, engagement: String) :
        TrackingEvent("Notification reminder", action, engagement) {
        data class Shown(val source: EventSource) : NotificationReminder(source.label, "Shown")
        object CloseButtonShown : NotificationReminder("Close button", "Shown")
        object SettingsButtonShown : NotificationReminder("Settings button", "Shown")
        object CloseButtonTapped : NotificationReminder("Close button", "Tapped")
        object SettingsButtonTapped : NotificationReminder("Settings button", "Tapped")
        object Cancelled : NotificationReminder("Dialog", "Cancelled")
    }

    sealed class Timeline(action: String, engagement: String) : TrackingEvent("Timeline", action, engagement) {
        /** isTracked: the screen was opened by the user (not restored), so the open is counted. */
        data class Opened(val isTracked: Boolean) : Timeline("Screen", if (isTracked) "Opened" else "Restored")
        data class Loaded(val isTracked: Boolean) : Timeline("Items", if (isTracked) "Loaded" else "Reloaded")
    }
}
