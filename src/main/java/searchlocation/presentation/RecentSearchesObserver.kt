/*
 * Shows place-autocomplete predictions as suggestions in the search fragment. Errors are only
 * logged, and the list already shown stays as it is.
 */
package searchlocation.presentation

import app.flight.model.PlaceSuggestion
import app.place2.PlaceAutocompleteApplicationModel
import com.ixsatix.travel.mobileui.searchLocation.SearchLocationFragment
import logging.Logger
import observers.SingleObserver

class RecentSearchesObserver(private val presenter: SearchLocationPresenterImpl) : SingleObserver<PlaceAutocompleteApplicationModel>() {

    override fun onSuccess(result: PlaceAutocompleteApplicationModel) {
        val placeAutocompleteResult = result as PlaceAutocompleteApplicationModel
        // Casts the presenter's view, so it must be a SearchLocationFragment.
        with (presenter.view as SearchLocationFragment) {
            // Each prediction becomes a PlaceIdSuggestion built from its place ID, main text and
            // secondary text.
            showLocationSuggestions(placeAutocompleteResult.predictions.map {
                PlaceSuggestion.PlaceIdSuggestion(
                        it.placeId,
                        it.structuredFormatting.mainText,
                        it.structuredFormatting.secondaryText)
            })
        }
    }

    override fun onError(t: Throwable) {
        Logger.e(t.message)
    }

}
