/*
 * Drives the location search screen. It loads saved recent searches into the fragment. When a
 * suggestion is tapped, it may first save it as a recent search. It then resolves the suggestion's
 * coordinate and returns a SearchLocationModel through the activity's fragment result API before
 * popping the back stack. Coordinate suggestions resolve at once, while place-ID suggestions need
 * a place-details lookup through LocationSelectedObserver. presentationModel must be assigned
 * before either public method runs.
 */
package searchlocation.presentation

import app.extensions.updateAccessibility
import app.flight.model.AddressPresentationModel
import app.flight.model.CoordinatePresentationModel
import app.flight.model.PlaceSuggestion
import app.mapper.CoordinateMapper
import app.mapper.TripMapper
import app.place.GetGooglePlaceDetailsUseCase
import app.place.GetPlaceAutocompleteUseCase
import app.recentlocation.GetRecentLocationSearchUseCase
import app.recentlocation.RecentLocationItem
import app.recentlocation.SaveRecentLocationUseCase
import app.search.SearchLocationModel
import analyticsevents.Tracker
import androidx.core.os.bundleOf
import com.ixsatix.travel.mobileui.searchLocation.SearchLocationFragment
import logging.Logger
import observers.CompletableObserver
import observers.SingleObserver
import javax.inject.Inject

class SearchLocationPresenterImpl @Inject constructor(
        view: SearchLocationFragment,
        private val locationProvider: GetPlaceAutocompleteUseCase,
        private val recentSearchesProvider: GetGooglePlaceDetailsUseCase,
        val locationCodeMapper: CoordinateMapper,
        val locationCodeProvider: TripMapper,
        private val searchRepository: GetRecentLocationSearchUseCase,
        private val saveRecentSearchUseCase: SaveRecentLocationUseCase,
        private val tracker: Tracker) : SearchLocationPresenter {

    val view: SearchLocationView = view

    /**
     * Both public methods read this, and reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presentationModel: SearchLocationPresentationModel

    /** The autocomplete use case, for the search field's text listener. */
    val getPlaceAutocompleteUseCase: GetPlaceAutocompleteUseCase get() = locationProvider

    private fun selectSuggestion(suggestion: PlaceSuggestion) {

        // A local function, so the callback captures suggestion and can use its main text in the
        // result.
        fun onResult(coordinate: CoordinatePresentationModel,
                     address: AddressPresentationModel?) {

            with(view as SearchLocationFragment) {
                val result = SearchLocationModel(suggestion.mainText, coordinate, address)
                // The result is published under LOCATION_CODE_REQUEST_KEY, with the model stored
                // in LOCATION_CODE_RESULT_KEY.
                requireActivity().supportFragmentManager.setFragmentResult(
                        "LOCATION_CODE_REQUEST_KEY",
                        bundleOf(Pair("LOCATION_CODE_RESULT_KEY", result)))
                updateAccessibility()
                // Popping closes this screen once the result has been set.
                requireActivity().supportFragmentManager.popBackStack()
            }

        }

        // Coordinate suggestions already carry their point and have no address, so no lookup is
        // made for them.
        when (suggestion) {
            is PlaceSuggestion.CoordinatePlaceSuggestion -> {
                onResult(suggestion.coordinate, null)
            }

            is PlaceSuggestion.PlaceIdSuggestion -> {
                // Place-ID suggestions are resolved by a details lookup with an empty list
                // parameter, and its observer calls onResult on success.
                recentSearchesProvider.execute(LocationSelectedObserver(::onResult, this),
                        GetGooglePlaceDetailsUseCase.Params(suggestion.placeId, emptyList()))
            }
        }
    }

    /**
     * Does nothing when recent searches are disabled.
     */
    fun loadRecentSearches() {
        if (presentationModel.showRecentSearches) {

            // Stored items are shown as PlaceIdSuggestions, so tapping one starts a fresh details
            // lookup.
            searchRepository.execute(object : SingleObserver<List<RecentLocationItem>>() {
                override fun onSuccess(result: List<RecentLocationItem>) {
                    with(view as SearchLocationFragment) {
                        result.map {
                            PlaceSuggestion.PlaceIdSuggestion(it.placeId, it.mainText, it.secondaryText)
                        }.apply {
                            showRecentLocations(this)
                        }
                    }
                }

                // On failure an empty list is still shown.
                override fun onError(t: Throwable) {
                    Logger.e(t.message)
                    with(view as SearchLocationFragment) {
                        showRecentLocations(emptyList())
                    }
                }
            }, GetRecentLocationSearchUseCase.Params(presentationModel.searchType))

        }

    }

    /**
     * Only place-ID suggestions are saved to recents, and only when recent searches are enabled.
     */
    fun onLocationSuggestionClicked(locationSuggestion: PlaceSuggestion) {
        when (locationSuggestion) {
            is PlaceSuggestion.PlaceIdSuggestion -> {
                // Selection goes ahead whether saving succeeds or fails, so a storage error does
                // not block the pick.
                val observer = object : CompletableObserver() {
                    override fun onComplete() {
                        selectSuggestion(locationSuggestion)
                    }

                    override fun onError(e: Throwable) {
                        Logger.e(e.message)
                        selectSuggestion(locationSuggestion)
                    }
                }
                if (presentationModel.showRecentSearches) {
                    saveRecentSearchUseCase.execute(
                            observer,
                            with(tracker) {
                                // The item is tagged with the current searchType, the same value
                                // that loadRecentSearches queries by.
                                RecentLocationItem(
                                        locationSuggestion.placeId, locationSuggestion.mainText, locationSuggestion.secondaryText,
                                        presentationModel.searchType)
                            })
                } else {
                    selectSuggestion(locationSuggestion)
                }
            }
            else -> selectSuggestion(locationSuggestion)
        }
    }
}
