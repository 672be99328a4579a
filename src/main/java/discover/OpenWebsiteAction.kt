/*
 * Zero-argument action that hands its stored url string to the presenter's dialPhone.
 */
package discover

import discover2.DiscoverPresenter
import discover2.DiscoverPresenterContract

class OpenWebsiteAction(private val presenter: DiscoverPresenterContract, private val url: String) : Function0<Unit> {

    override fun invoke() {
        (presenter as DiscoverPresenter).dialPhone(url)
    }

}
