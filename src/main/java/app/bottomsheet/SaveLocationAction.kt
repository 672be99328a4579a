package app.bottomsheet

import discover.model.DiscoverPlaceDetailsPresentationModel
import discover2.DiscoverPresenter
import discover2.DiscoverPresenterContract

/**
 * Passes the coordinate and name of the place to the presenter's [DiscoverPresenter.openInMaps].
 *
 * @property presenter The associated presenter
 * @property place detailed data for the place
 */
class SaveLocationAction(
    private val presenter: DiscoverPresenterContract,
    private val place: DiscoverPlaceDetailsPresentationModel,
    private val shareMessageFormat: String
) : () -> Unit {

    /**
     * shareMessageFormat is handed to openInMaps unchanged, together with the name and coordinate.
     * The presenter must be a DiscoverPresenter.
     */
    override fun invoke() {
        val name = place.name
        val coordinate = place.coordinate

        val discoverPresenter = presenter as DiscoverPresenter
        discoverPresenter.openInMaps(coordinate, name, shareMessageFormat)
    }
}
