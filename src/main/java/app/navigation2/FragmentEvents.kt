package app.navigation2

import app.timeline4.TimelineEvent
import app.ui.base.BaseBindingFragment
import app.ui.base.ScreenEventTracker
import app.analytics3.TripNavigationListener

/**
 * Screen events of the add-manual fragments go to the fragment's analytics listener, whether they
 * are posted on the "event bus" or tracked.
 */
class ScreenEventPoster(private val listener: TripNavigationListener) {
    fun post(event: TimelineEvent) = listener.onResultReceived(event)
    fun send(event: TimelineEvent) = listener.onResultReceived(event)
}

fun BaseBindingFragment<*>.eventBus(): ScreenEventPoster = ScreenEventPoster(analyticsRepo)

val BaseBindingFragment<*>.tracker: ScreenEventTracker get() = getEventTracker()

/** Analytics events of the calendar screen that TimelineEvent has no case for. */
object CalendarTrackingEvents {
    object Calendar {
        /** A calendar event was picked and the add-meeting form opened for it. */
        val AddMeetingOpened = TimelineEvent.AnalyticsEvent("AddManual", "Meeting", "CalendarEventSelected")
    }
}
