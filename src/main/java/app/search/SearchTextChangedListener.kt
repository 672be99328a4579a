/*
 * Sends each search-text edit through the fragment's presenter, which shows recent searches, an
 * empty result list or a place autocomplete request depending on text length.
 */
package app.search

import android.text.Editable
import app.place.GetPlaceAutocompleteUseCase
import com.ixsatix.travel.mobileui.searchLocation.SearchLocationFragment
import searchlocation.presentation.RecentSearchesObserver
import searchlocation.presentation.SearchLocationPresenterImpl

internal class SearchTextChangedListener(private val fragment: SearchLocationFragment) :
    (Editable?) ->
        Unit {
    /**
     * The presenter must be a SearchLocationPresenterImpl, and for short text its view must be a
     * SearchLocationFragment, or the casts throw ClassCastException.
     */
    override fun invoke(editable: Editable?) {
        val search = editable.toString()
        // Empty text shows recent searches; fewer than three characters clears the results.
        (fragment.presenter as SearchLocationPresenterImpl).run {
            // For example, "ab" clears the results, while "abc" requests autocomplete using the
            // presenter's placeRequestType.
            when {
                search.isEmpty() -> loadRecentSearches()
                search.length < 3 -> (view as SearchLocationFragment).showSearchResults(emptyList())
                else -> getPlaceAutocompleteUseCase.execute(
                    RecentSearchesObserver(this),
                    GetPlaceAutocompleteUseCase.PlaceAutocompleteParams(
                        search,
                        presentationModel.placeRequestType
                    )
                )
            }
        }

    }
}
