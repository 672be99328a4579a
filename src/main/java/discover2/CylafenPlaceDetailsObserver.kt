/*
 * Handles one place-details lookup. On success the place goes through placeTypeMapper and is bound
 * to the discover screen together with the given home section. On failure the error is logged and
 * the selected place is cleared.
 */
package discover2

import io.reactivex.observers.DisposableSingleObserver
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import logging.Logger
import app.place2.PlaceApplicationModel
import app.flight.model.HomeSection

class CylafenPlaceDetailsObserver(private val presenter: DiscoverPresenter, private val homeSection: HomeSection) : DisposableSingleObserver<PlaceApplicationModel>() {
    override fun onError(e: Throwable) {
        Logger.warning("getCylafenPlaceDetails - onError() called with: e = [$e]")
        presenter.clearSelectedPlace()
    }

    override fun onSuccess(t: PlaceApplicationModel) {
        // The view is cast to DiscoverActivity, so any other view type throws here.
        presenter
            .let {
                (it.placeTypeMapper.toPresentation(t) to homeSection)
                    .run { (it.view as DiscoverActivity).bindPlaceDetails(first, second) }
            }
    }
}
