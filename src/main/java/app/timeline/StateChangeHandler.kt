package app.timeline

import app.events.Event2 as Event

internal class StateChangeHandler(private val owner: TimelinePresenter) : (Event.StatusEvent) -> Unit {

    override fun invoke(it: Event.StatusEvent) {
        callTimelinePresenterOnStateChange(owner, it)
    }

    private fun callTimelinePresenterOnStateChange(receiver: TimelinePresenter, statusEvent: Event.StatusEvent) {
        // This when is used as an expression, so it must cover every StatusEvent. A new event type
        // fails to compile until it is handled here.
        return when (statusEvent) {
            Event.StatusEvent.FirstStatusEvent -> callTimelinePresenterLoadUpcomingTimeline(receiver)
            Event.StatusEvent.ThirdStatusEvent -> callTimelinePresenterLoadUpcomingTimeline(receiver)
            // Suggestions are loaded from cache before trips with currency. The first and third
            // events both just reload the upcoming timeline.
            Event.StatusEvent.SecondStatusEvent -> {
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
