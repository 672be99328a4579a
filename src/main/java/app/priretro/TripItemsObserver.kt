package app.priretro

import app.flight.model.PlaceSuggestion
import app.transport.ground.PrireTroLocationPresentationModel
import app.trip.items.TripItem
import io.reactivex.observers.DisposableSingleObserver

/**
 * Hands the callback the last place (with a coordinate) of the trip items before the next timeline
 * item, or null when there is none or the lookup fails.
 */
class TripItemsObserver(
    private val presenter: PrireTroPresenter,
    private val callback: (PrireTroLocationPresentationModel?) -> Unit
) : DisposableSingleObserver<List<TripItem>>() {

    override fun onError(error: Throwable) {
        callback(null)
    }

    override fun onSuccess(items: List<TripItem>) {
        val last = items.flatMap { presenter.recentLocationMapper.toPresentation(it) }
            .filterIsInstance<PlaceSuggestion.CoordinatePlaceSuggestion>()
            .lastOrNull()
        callback(last?.let { PrireTroLocationPresentationModel(it.mainText, it.coordinate) })
    }
}
