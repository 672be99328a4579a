/*
 * Zero-argument action that asks the presenter to open the trip item's coordinate and name in
 * maps, passing along the source string it was built with.
 */
package discover

import discover.model.coordinate
import discover.model.discoverPlaceSource
import discover.model.DiscoverTripItemPresentationModel
import discover2.DiscoverPresenter
import discover2.DiscoverPresenterContract

class OpenTripItemAction(private val presenter: DiscoverPresenterContract, private val item: DiscoverTripItemPresentationModel, private val source: String) : Function0<Unit> {

    override fun invoke() {
        (presenter as DiscoverPresenter).openInMaps(item.coordinate, item.name, source)
    }

}
