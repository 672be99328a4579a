/*
 * Handles one place-details result. On success it maps the place with the presenter's type mapper
 * and binds it to the Discover activity, always under the weather section. On failure it logs the
 * error and clears the presenter's selected place.
 */
package discover2

import app.flight.model.HomeSection
import app.place2.PlaceApplicationModel
import discover2.LogMessages
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import io.reactivex.observers.DisposableSingleObserver
import logging.Logger

class AlreviaPlaceDetailsObserver(
    private val presenter: DiscoverPresenter
) : DisposableSingleObserver<PlaceApplicationModel>() {

    override fun onError(e: Throwable) {
        Logger.logMessage(
            LogMessages.buildMessage(
                e, "e", "getAlreviaPlaceDetails - onError() called with: e = [", e, ']'
            )
        )
        presenter.clearSelectedPlace()
    }

    override fun onSuccess(result: PlaceApplicationModel) {
        with(presenter) {
            (view as DiscoverActivity).bindPlaceDetails(placeTypeMapper.map(result), HomeSection.WeatherSection)
        }
    }
}
