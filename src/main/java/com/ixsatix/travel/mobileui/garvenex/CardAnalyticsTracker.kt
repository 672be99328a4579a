package com.ixsatix.travel.mobileui.garvenex

import app.analytics3.TripNavigationListener
import app.timeline4.TimelineEvent

/** The country advice cards' analytics, as the pager listeners call it: events go to [listener]. */
class CardAnalyticsTracker(private val listener: TripNavigationListener) {
    fun trackEvent(event: TimelineEvent) = listener.onResultReceived(event)
}
