/*
 * Binds fetched place details to the Discover activity under the section key given at
 * construction, mapping them with the presenter's type mapper. On failure it logs the error and
 * clears the presenter's selected place.
 */
package discover2

import app.flight.model.HomeSection
import app.place2.PlaceApplicationModel
import discover2.LogMessages
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import io.reactivex.observers.DisposableSingleObserver
import logging.Logger

class PlaceDetailsObserver(
    private val presenter: DiscoverPresenter,
    private val key: HomeSection
) : DisposableSingleObserver<PlaceApplicationModel>() {

    override fun onError(e: Throwable) {
        Logger.logMessage(
            LogMessages.buildMessage(
                e, "e", "getPlaceDetails - onError() called with: e = [", e, ']'
            )
        )
        presenter.clearSelectedPlace()
    }

    override fun onSuccess(result: PlaceApplicationModel) {
        with(presenter) {
            (view as DiscoverActivity).bindPlaceDetails(placeTypeMapper.map(result), key)
        }
    }
}
