/*
 * Stores promoted places of one type as rating-mapped view items in the presenter's results. It
 * then refreshes markers, reapplies the selected marker and reports a category change, which is
 * also reported on failure.
 */
package discover2

import app.flight.model.HomeSection
import app.place2.PlaceApplicationModel
import discover2.LogMessages
import com.ixsatix.travel.enterprise.model.promotion.QuadeLinEnterpriseModel
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import io.reactivex.observers.DisposableSingleObserver
import logging.Logger

class PromotionPlacesObserver(
    private val presenter: DiscoverPresenter,
    private val key: HomeSection,
    private val type: QuadeLinEnterpriseModel.Type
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

            // `this` is the presenter inside `with`, so this shares the lock used by the other
            // observers that write categoryResults.
            synchronized(this) {
                // Results are keyed by the promotion type, not by the constructor's key.
                // onCategoryChanged below receives that key, so the stored key and the reported
                // key can differ.
                categoryResults[HomeSection.TopDestination(type)] = viewItems
            }

            (view as DiscoverActivity).updateMarkers(filterPlaces())
            selectedPlace?.let {
                (view as DiscoverActivity).updateMarker(it)
            }

            onCategoryChanged(key)
        }
    }

}
