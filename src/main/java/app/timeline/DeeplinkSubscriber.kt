/*
 * Receives the model list from a single-result request and opens the first model's deeplink by
 * posting TripEvent.OpenDeepLink on the EventBus. A failure, and also an empty list (routed
 * through onError), hides the loading dialog and shows the generic error. Both paths cast the
 * presenter's view to TimelineActivity, so any other view type throws there.
 */
package app.timeline

import com.ixsatix.travel.enterprise.model.evvenex.EvveNexEnterpriseModel
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import app.events2.EventBus
import app.events2.TripEvent
import observers.SingleObserver

class DeeplinkSubscriber(val presenter: TimelinePresenter) : SingleObserver<List<EvveNexEnterpriseModel>>() {
    override fun onError(safetyError: Throwable) {
        val timelineActivity = presenter.timelineView as TimelineActivity
        timelineActivity.setLoadingDialogVisible(false)
        timelineActivity.errorDialogHelper.showGenericError(timelineActivity)
    }

    override fun onSuccess(deeplinks: List<EvveNexEnterpriseModel>) {
        deeplinks as List<EvveNexEnterpriseModel>
        if (deeplinks.isEmpty()) {
            onError(Throwable("Empty results"))
        } else {
            val timelineActivity = presenter.timelineView as TimelineActivity
            val deeplink = deeplinks.first().deeplink
            EventBus.post(TripEvent.OpenDeepLink(deeplink))
        }
    }
}
