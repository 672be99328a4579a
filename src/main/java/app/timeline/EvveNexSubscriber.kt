/*
 * Handles the trip items loaded for one trip by mapping each through the presenter's evveNex
 * request mapper and dropping any the mapper returns null for. If nothing maps, the generic error
 * dialog is shown. If exactly one item was loaded, the mapped requests go to the presenter's
 * notifications use case, with the DeeplinkSubscriber as the observer that opens the result.
 * Otherwise TripDetailActivity is started in a new task for tripId, with a scroll anchor of
 * "evveNex" and the timeline transition enabled.
 */
package app.timeline

import android.content.Intent
import app.extensions.startActivityNewTask
import bravivan.GetEvveNexUseCase
import com.ixsatix.travel.enterprise.model.evvenex.EvveNexRequestModel
import com.ixsatix.travel.mobileui.details.trips.TripDetailActivity
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import observers.SingleObserver
import app.trip.items.TripItem

class EvveNexSubscriber(val presenter: TimelinePresenter, val nextAction: DeeplinkSubscriber, val tripId: String) : SingleObserver<List<TripItem>>() {
    override fun onError(e: Throwable) {
        val timelineActivity = presenter.timelineView as TimelineActivity
        timelineActivity.errorDialogHelper.showGenericError(timelineActivity)
    }

    override fun onSuccess(tripItems: List<TripItem>) {
        val cityNotifications = ArrayList<EvveNexRequestModel>()
        @Suppress("UNCHECKED_CAST")
        tripItems as List<TripItem>

        tripItems.forEach {
            val evveNexRequestModel = presenter.evveNexRequestMapper.toRequestModel(it)
            evveNexRequestModel?.let {
                cityNotifications.add(it)
            }
        }

        // A single trip item requests its city safety deeplink; several open the trip details at the city safety section
        if (cityNotifications.isEmpty()) {
            onError(Throwable("Empty results"))
        } else if (tripItems.size == 1) {
            val params = GetEvveNexUseCase.Params(cityNotifications)
            presenter.tripNotificationsUseCase.execute(nextAction, params)
        } else {
            val timelineActivity = presenter.timelineView as TimelineActivity
            val intent = Intent().setClass(timelineActivity, TripDetailActivity::class.java)
            intent.putExtra("tripId", tripId)
            intent.putExtra("useTimelineTransition", true)
            intent.putExtra("scrollAnchor", "evveNex")
            timelineActivity.startActivityNewTask(intent)
        }
    }
}
