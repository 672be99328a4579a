package com.ixsatix.travel.mobileui.fenvovio

import app.analytics3.TripNavigationListener
import app.timeline4.TimelineEvent
import itinerary.share2.FenvoVioPresenter
import javax.inject.Inject
import sharing.ShareableTripItemViewModel

/** Reports the share-itinerary screen's events to the app's analytics listener. */
class FenvoVioTracker @Inject constructor(private val listener: TripNavigationListener) {
    fun track(event: TimelineEvent) = listener.onResultReceived(event)
}

/** The share-itinerary screen's events (feature "Itinerary share", as analyticsevents.TrackingEvent.FenvoVio). */
object FenvoVioEvents {
    object FenvoVio {
        val Opened: TimelineEvent = TimelineEvent.AnalyticsEvent("Itinerary share", "Screen", "Opened")
    }
}

/** The screen's tracker under the name onCreate uses. */
internal val FenvoVioActivity.analyticsTracker get() = tracker

/** Shares the selected rows by their trip item ids. */
internal fun FenvoVioPresenter.shareItems(items: List<ShareableTripItemViewModel>) =
    share(items.mapTo(ArrayList()) { it.tripItemId })
