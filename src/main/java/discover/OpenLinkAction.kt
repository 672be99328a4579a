/*
 * Zero-argument action that opens its stored link through the discover activity, tagged with the
 * selected place's category and the Website place action.
 */
package discover

import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import discover.model.DiscoverPlacePresentationModel
import discover2.DiscoverPresenter
import discover2.DiscoverPresenterContract

class OpenLinkAction(private val presenter: DiscoverPresenterContract, private val link: String) : Function0<Unit> {

    override fun invoke() {
        // Throws ClassCastException unless the presenter is a DiscoverPresenter whose view is a
        // DiscoverActivity.
        presenter as DiscoverPresenter

        // Category stays null unless the selected place is a DiscoverPlacePresentationModel.
        val category = presenter.selectedPlace.let { if (it is DiscoverPlacePresentationModel) it.category else null }
        val view = presenter.view as DiscoverActivity
        view.openLink(link, category, DiscoverPresenter.PlaceAction.Website)
    }

}
