package riskscreen

import app.analytics3.TripNavigationListener
import app.timeline4.TimelineEvent

/** The risk and safety screen's event bus: each posted event goes to the analytics listener. */
class ScreenEventBus(private val listener: TripNavigationListener) {
    fun post(event: TimelineEvent) = listener.onResultReceived(event)
}
