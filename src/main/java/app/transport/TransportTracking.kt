package app.transport

import app.analytics3.TripNavigationListener
import app.timeline4.TimelineEvent

/** Sends one analytics event (the transport screens' name for TripNavigationListener.onResultReceived). */
internal fun TripNavigationListener.track(event: TimelineEvent) = onResultReceived(event)

/** Same as [track] (the ground-transport screen's name for it). */
internal fun TripNavigationListener.onEventReceived(event: TimelineEvent) = onResultReceived(event)
