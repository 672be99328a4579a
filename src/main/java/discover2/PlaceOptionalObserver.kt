/*
 * Handles an optional place lookup. A present place is mapped with the presenter's type mapper,
 * bound under the section key, and its photo URLs are shown. An empty result leaves the view
 * unchanged, and an error is only logged without clearing the selection.
 */
package discover2

import app.flight.model.HomeSection
import app.place2.PlaceApplicationModel
import discover2.LogMessages
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import io.reactivex.observers.DisposableSingleObserver
import java.util.Optional
import logging.Logger

class PlaceOptionalObserver(
    private val presenter: DiscoverPresenter,
    private val key: HomeSection
) : DisposableSingleObserver<Optional<PlaceApplicationModel>>() {

    override fun onError(e: Throwable) {
        Logger.logError(
            LogMessages.buildMessage(e, "e", "onError() called with: e = [", e, ']')
        )
    }

    override fun onSuccess(result: Optional<PlaceApplicationModel>) {
        if (result.isPresent) {

            val place = result.get()

            with(presenter) {
                (view as DiscoverActivity).bindPlaceDetails(placeTypeMapper.map(place), key)
                (view as DiscoverActivity).showPhotos(place.photoUrls)
            }
        }
    }
}
