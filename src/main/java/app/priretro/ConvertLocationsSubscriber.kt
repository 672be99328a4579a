/*
 * Maps each trip item from a single-result source to place suggestions and passes the combined
 * list to the callback. A failed source calls the callback with an empty list, so the callback
 * runs once either way.
 */
package app.priretro

import app.flight.model.PlaceSuggestion
import app.trip.items.TripItem
import io.reactivex.observers.DisposableSingleObserver

class ConvertLocationsSubscriber(
    private val presenter: PrireTroPresenter,
    private val callback: (List<PlaceSuggestion>) -> Unit
) : DisposableSingleObserver<List<TripItem>>() {

    override fun onError(error: Throwable) {
        callback(emptyList())
    }

    override fun onSuccess(items: List<TripItem>) {
        // Each trip item can yield several suggestions
        callback(
            items.flatMap { presenter.recentLocationMapper.toPresentation(it) }
        )
    }
}
