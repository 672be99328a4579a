package app.bottomsheet

import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import discover.model.DiscoverPlacePresentationModel
import discover2.DiscoverPresenter
import discover2.DiscoverPresenterContract

/**
 * Opens the specified web link url.
 *
 * @property presenter The associated presenter
 * @property link The web link to open
 */
class OpenWebsiteAction(
    private val presenter: DiscoverPresenterContract,
    private val link: String
) : () -> Unit {

    /**
     * Needs the concrete DiscoverPresenter with a DiscoverActivity view. The category passed to
     * openLink is null when nothing suitable is selected.
     */
    override fun invoke() {
        val discoverPresenter = presenter as DiscoverPresenter
        val text = (discoverPresenter.selectedPlace as? DiscoverPlacePresentationModel)?.category
        val action = DiscoverPresenter.PlaceAction.Website
        (discoverPresenter.view as DiscoverActivity).openLink(link, text, action)
    }
}
