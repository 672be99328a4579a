package app.bottomsheet

import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import discover.model.DiscoverPlacePresentationModel
import discover2.DiscoverPresenter
import discover2.DiscoverPresenterContract

/**
 * Opens the specified table booking URL.
 *
 * @property presenter The associated presenter
 * @property url The table booking url to open
 */
class BookTableAction(
    private val presenter: DiscoverPresenterContract,
    private val url: String
) : () -> Unit {

    override fun invoke() {
        // Needs the concrete DiscoverPresenter, and its view must be a DiscoverActivity; otherwise
        // a cast throws.
        val discoverPresenter = presenter as DiscoverPresenter
        // The category is null when nothing is selected or the selection is another model type.
        // openLink then receives null.
        val text = (discoverPresenter.selectedPlace as? DiscoverPlacePresentationModel)?.category
        val action = DiscoverPresenter.PlaceAction.BookATable
        (discoverPresenter.view as DiscoverActivity).openLink(url, text, action)
    }
}
