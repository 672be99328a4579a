package app.ui.base

import app.analytics3.TripNavigationListener
import app.timeline4.TimelineEvent

/** A screen's analytics sink as the screens' actions call it (track / onResultReceived). */
class ScreenEventTracker(private val listener: TripNavigationListener) {
    fun track(event: TimelineEvent) = listener.onResultReceived(event)

    fun onResultReceived(event: TimelineEvent?) = listener.onResultReceived(event)
}
