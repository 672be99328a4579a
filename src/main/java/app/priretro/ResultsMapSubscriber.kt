/*
 * Pairs the given suggestions with recent locations from a single-result source and calls the
 * two-list callback once. Each recent item becomes a PlaceIdSuggestion built from its placeId,
 * main text and secondary text. On failure it logs the error message and still calls the callback,
 * with an empty recent list.
 */
package app.priretro

import app.flight.model.PlaceSuggestion
import io.reactivex.observers.DisposableSingleObserver
import logging.Logger
import app.recentlocation.RecentLocationItem

class ResultsMapSubscriber(
    private val callback: (List<PlaceSuggestion>, List<PlaceSuggestion>) -> Unit,
    private val locations: List<PlaceSuggestion>,
) : DisposableSingleObserver<List<RecentLocationItem>>() {

    override fun onError(error: Throwable) {
        Logger.log(error.message)
        callback(locations, emptyList())
    }

    override fun onSuccess(recentLocations: List<RecentLocationItem>) {
        callback(
            locations,
            ArrayList<PlaceSuggestion>(recentLocations.size).apply {
                recentLocations.forEach {
                    add(
                        PlaceSuggestion.PlaceIdSuggestion(
                            it.placeId,
                            it.mainText,
                            it.secondaryText
                        )
                    )
                }
            }
        )
    }

}
