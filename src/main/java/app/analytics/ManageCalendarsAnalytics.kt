package app.analytics

import app.analytics3.TripNavigationListener
import app.timeline4.TimelineEvent
import javax.inject.Inject

/** Analytics of the manage-calendars screen: events go to the app's analytics listener. */
class ManageCalendarsAnalytics @Inject constructor(private val listener: TripNavigationListener) {
    fun track(event: TimelineEvent) = listener.onResultReceived(event)
}
