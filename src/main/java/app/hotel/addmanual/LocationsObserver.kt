/*
 * Converts autocomplete predictions into place-id suggestions in the same order and passes the
 * whole list to a callback.
 */
package app.hotel.addmanual

import app.flight.model.PlaceSuggestion
import app.place2.PlaceAutocompleteApplicationModel
import io.reactivex.observers.DisposableSingleObserver

class LocationsObserver(private val callback: (List<PlaceSuggestion>) -> Unit) :
    DisposableSingleObserver<PlaceAutocompleteApplicationModel>() {
    /**
     * Errors are swallowed and the callback is not called, so a failed lookup produces no
     * suggestions update.
     */
    override fun onError(e: Throwable) = Unit

    override fun onSuccess(placeAutocompleteApplicationModel: PlaceAutocompleteApplicationModel) {
        val suggestions = placeAutocompleteApplicationModel.predictions.map {
            PlaceSuggestion.PlaceIdSuggestion(
                it.placeId,
                it.structuredFormatting.mainText,
                it.structuredFormatting.secondaryText
            )
        }

        callback(suggestions)
    }
}
