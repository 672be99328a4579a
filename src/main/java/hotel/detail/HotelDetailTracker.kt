package hotel.detail

import app.analytics3.TripNavigationListener
import app.timeline4.TimelineEvent

/**
 * The hotel screen's analytics: its pieces report under several names (tracker, eventTracker,
 * analytics, analytics()) and with track or logEvent; all go to the app's analytics listener.
 */
class HotelDetailTracker(private val listener: TripNavigationListener) {
    fun track(event: TimelineEvent) = listener.onResultReceived(event)

    fun logEvent(event: TimelineEvent) = listener.onResultReceived(event)
}
