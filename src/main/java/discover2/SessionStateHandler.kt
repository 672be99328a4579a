package discover2

import app.events.BusEvent.StatusEvent

internal class SessionStateHandler(private val presenter: DiscoverPresenter) : (StatusEvent) -> Unit {
    override fun invoke(p1: StatusEvent) {
        // Only this event resets the screen: the selection is cleared, then the trip items are
        // fetched again and the markers rebuilt.
        if (p1 == StatusEvent.ThirdStatusEvent) {
            presenter.run {
                clearSelectedPlace()
                fetchAvailability(
                    DiscoverItemsObserver(
                        this,
                        DiscoverUpdateAction(this)
                    )
                )
            }
        }
    }
}
