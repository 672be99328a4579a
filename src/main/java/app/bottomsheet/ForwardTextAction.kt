package app.bottomsheet

import discover2.DiscoverPresenter
import discover2.DiscoverPresenterContract

/**
 * This action initializes the device dialer with the given [text]
 *
 * @property presenter the associated presenter
 * @property text the text contains number to be shown on device's dialer.
 */
class ForwardTextAction(
    private val presenter: DiscoverPresenterContract,
    private val text: String
) : () -> Unit {

    /**
     * text goes to dialPhone as given, with no parsing. The presenter must be a DiscoverPresenter.
     */
    override fun invoke() {
        val discoverPresenter = presenter as DiscoverPresenter
        discoverPresenter.dialPhone(text)
    }
}
