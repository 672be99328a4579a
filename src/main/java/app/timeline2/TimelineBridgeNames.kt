package app.timeline2

import app.analytics3.TripNavigationListener
import app.timeline.TimelinePresenter
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.timeline.TimelineActivity

/*
 * Members of the timeline screen and its presenter under the names the listeners of this package
 * call them (the screen and the presenter were kept with other names).
 */

/** Whether screen tracking is off for this screen (TimelineActivity.shouldTrack cleared). */
val TimelineActivity.trackOptedOut: Boolean get() = !shouldTrack

/** The screen's analytics sink (the activity base's TripNavigationListener). */
val TimelineActivity.eventTracker: TripNavigationListener get() = analyticsRepo

/** Sends a timeline analytics event (TripNavigationListener.onResultReceived). */
fun TripNavigationListener.trackEvent(event: TimelineEvent) = onResultReceived(event)

/** Suggestions follow the selected tab: the kept list is shown again with the tab's items. */
fun TimelinePresenter.fetchZenroVio() = loadZenroVioFromCache()

/** The screen's analytics sink, as a getter. */
@JvmName("eventTrackerOf")
fun TimelineActivity.getEventTracker(): TripNavigationListener = analyticsRepo

/** Sends a timeline analytics event (TripNavigationListener.onResultReceived). */
fun TripNavigationListener.track(event: TimelineEvent) = onResultReceived(event)

/**
 * A review actionable was tapped. Review actionables get no card yet (TimelineItemActionableMapper
 * stops at a TODO for them), so there is no review screen to open; the tap is only logged.
 */
fun TimelinePresenter.postReviewItemScreen(tripItemId: String?) {
    logging.Logger.d("Timeline: review requested for $tripItemId")
}

/**
 * The use case the home-city search card's close button runs with the card's presentation id
 * (HometownSearchBridge.onQueryChanged): the dismissed-id store, as the other dismissable cards
 * use it (TimelineCardActionHandler.onItemSelected); the timeline is emitted again when it is saved.
 */
val TimelinePresenter.presentationUseCase: trip.minovo.SaveIdUseCase get() = saveIdUseCase
