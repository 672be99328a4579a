/*
 * Stores one category's loaded places as rating-mapped view items in the presenter's results. It
 * then refreshes markers, reapplies the selected marker and reports the category change. On
 * failure it logs the error and still reports the change.
 */
package discover2

import app.flight.model.HomeSection
import app.place2.PlaceApplicationModel
import discover2.LogMessages
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import io.reactivex.observers.DisposableSingleObserver
import logging.Logger

class PlacesCacheObserver(
    private val presenter: DiscoverPresenter,
    private val key: HomeSection
) : DisposableSingleObserver<List<PlaceApplicationModel>>() {

    override fun onError(e: Throwable) {
        Logger.logError(
            LogMessages.buildMessage(e, "e", "onError() called with: e = [", e, ']')
        )
        presenter.onCategoryChanged(key)
    }

    override fun onSuccess(result: List<PlaceApplicationModel>) {

        with(presenter) {

            val viewItems = result.map(ratingsMapper::map)

            // Inside `with`, `this` is the presenter, so this locks the same monitor as the other
            // observers that write categoryResults.
            synchronized(this) {
                categoryResults[key] = viewItems
            }

            (view as DiscoverActivity).updateMarkers(filterPlaces())
            selectedPlace?.let {
                (view as DiscoverActivity).updateMarker(it)
            }

            onCategoryChanged(key)
        }
    }
}
