package analyticsevents

import app.analytics3.TripNavigationListener

/** Reports [TrackingEvent]s to the app's analytics (the injected TripNavigationListener). */
class Tracker @javax.inject.Inject constructor(private val listener: TripNavigationListener) {
    fun track(event: TrackingEvent) = listener.onResultReceived(event.toAnalyticsEvent())
}
