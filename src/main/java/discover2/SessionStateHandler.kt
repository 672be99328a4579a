/*
 * Reacts to status events, but only ThirdStatusEvent does anything. That event clears the selected
 * place and fetches availability again, and DiscoverUpdateAction runs once the markers have been
 * rebuilt.
 */
package discover2

import app.events.BusEvent.StatusEvent

internal class SessionStateHandler(private val presenter: DiscoverPresenter) : (StatusEvent) -> Unit {
    override fun invoke(event: StatusEvent) {
        if (event == StatusEvent.ThirdStatusEvent) {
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
