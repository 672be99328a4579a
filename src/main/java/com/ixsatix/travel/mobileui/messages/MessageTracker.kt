package com.ixsatix.travel.mobileui.messages

import app.analytics3.TripNavigationListener
import app.timeline4.TimelineEvent

/**
 * What the message screens call `tracker`: forwards each event to the activity's analytics
 * listener (BaseActivity.analyticsRepo).
 */
class MessageTracker(private val listener: TripNavigationListener) {
    fun track(event: TimelineEvent) = listener.onResultReceived(event)
}
