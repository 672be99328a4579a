/*
 * Turns each edit of the location query into a suggestion request, but only while the screen is in
 * hotel location search mode. An empty query loads recent hotel searches through the suggestions
 * source. A query under three characters clears the list. Longer queries go to place autocomplete,
 * and their results go through the same suggestions handler.
 */
package addmanual.hotel.nav

import android.text.Editable
import app.hotel.addmanual.AddHotelPresenterImpl
import app.hotel.addmanual.LocationsObserver
import app.hotel.addmanual.SuggestionsHandler
import app.hotel.addmanual.SuggestionsObserver
import app.hotel.addmanual.UiState
import app.place.GetPlaceAutocompleteUseCase
import app.recentlocation.GetRecentLocationSearchUseCase
import com.ixsatix.travel.enterprise.model.RecentLocationSearchEnterpriseModel
import com.ixsatix.travel.mobileui.addManual.hotel.AddHotelFragment

internal class LocationQueryTextHandler(private val fragment: AddHotelFragment)
    : (Editable?) -> Unit {

    override fun invoke(s: Editable?) {
        val impl = fragment.addHotelPresenter as AddHotelPresenterImpl
        val query = s.toString()
        // Built on every call even when it is not used; the short-query branch and the
        // autocomplete observer both feed it.
        val processor = SuggestionsHandler(impl)

        if (impl.uiState.mode == UiState.Mode.SearchHotelLocation) {
            when {
                query.isEmpty() -> {
                    val observer = SuggestionsObserver(impl)
                    val params = GetRecentLocationSearchUseCase.Params(
                            RecentLocationSearchEnterpriseModel.RecentPlaceSearchType.HOTEL)

                    impl.suggestionsSource.execute(observer, params)
                }
                // For example, "ab" yields an empty suggestion list and sends no request.
                query.length < 3 -> processor(emptyList())
                else -> {
                    val observer = LocationsObserver(processor)
                    val params = GetPlaceAutocompleteUseCase.PlaceAutocompleteParams(query, null)

                    impl.dataSource.execute(observer, params)
                }
            }
        }
    }
}
