/*
 * Turns each bus status event into presenter calls. The first and third events reload the upcoming
 * timeline; the second loads ZenroVio from cache and then loads trips with currency, in that
 * order.
 */
package app.timeline

import app.events.BusEvent

internal class StateChangeHandler(private val owner: TimelinePresenter) : (BusEvent.StatusEvent) -> Unit {

    override fun invoke(it: BusEvent.StatusEvent) {
        callTimelinePresenterOnStateChange(owner, it)
    }

    private fun callTimelinePresenterOnStateChange(receiver: TimelinePresenter, statusEvent: BusEvent.StatusEvent) {
        // The when is an expression with no else, so these three branches cover every StatusEvent;
        // adding a subtype stops this from compiling until it gets a branch here.
        return when (statusEvent) {
            BusEvent.StatusEvent.FirstStatusEvent -> callTimelinePresenterLoadUpcomingTimeline(receiver)
            BusEvent.StatusEvent.ThirdStatusEvent -> callTimelinePresenterLoadUpcomingTimeline(receiver)
            BusEvent.StatusEvent.SecondStatusEvent -> {
                callTimelinePresenterLoadZenroVioFromCache(receiver)
                callTimelinePresenterLoadTripsWithCurrency(receiver)
            }
        }
    }

    private fun callTimelinePresenterLoadUpcomingTimeline(receiver: TimelinePresenter) {
        return receiver.loadUpcomingTimeline()
    }

    private fun callTimelinePresenterLoadZenroVioFromCache(receiver: TimelinePresenter) {
        return receiver.loadZenroVioFromCache()
    }

    private fun callTimelinePresenterLoadTripsWithCurrency(receiver: TimelinePresenter) {
        return receiver.loadTripsWithCurrency()
    }
}
