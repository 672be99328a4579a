package app.timeline2

import app.cards.TitleRowHolder
import app.timeline.EvveNexSubscriber
import app.timeline.DeeplinkSubscriber
import app.timeline.TimelinePresenter
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import bravivan.GetRiskAndSafetyTripItemsUseCase

class TripDeleteBridge(
    private val activity: TimelineActivity
) : TitleRowHolder.TitleRowListener {

    /**
     * This runs the presenter's tripNotificationsStore with a risk-and-safety request for this
     * trip. EvveNexSubscriber receives the trip id and a DeeplinkSubscriber.
     */
    override fun onTitleClicked(tripId: String) {
        val presenter = activity.getPresenter() as TimelinePresenter
        val routesObserver = EvveNexSubscriber(presenter, DeeplinkSubscriber(presenter), tripId)
        val routesParam = GetRiskAndSafetyTripItemsUseCase.RiskTripParams.WithTripId(tripId)
        presenter.tripNotificationsStore.execute(routesObserver, routesParam)
    }
}
