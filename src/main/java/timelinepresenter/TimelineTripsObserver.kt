/*
 * Hands loaded grouped trips and the presenter's timeline mode to the trip bar.
 */
package timelinepresenter

import app.trips.GroupedTripsIndexed
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import io.reactivex.observers.DisposableSingleObserver
import logging.Logger

/** Shows the loaded trips in the trip bar above the timeline. */
class TimelineTripsObserver(private val presenter: TimelinePresenterImpl) : DisposableSingleObserver<GroupedTripsIndexed>() {
    /**
     * Does nothing unless the presenter's view is a TimelineActivity.
     */
    override fun onSuccess(trips: GroupedTripsIndexed) {
        (presenter.view as? TimelineActivity)?.showTrips(trips, presenter.timelineMode)
    }

    /**
     * Errors are only logged; the view is untouched.
     */
    override fun onError(e: Throwable) {
        Logger.e(e)
    }
}
