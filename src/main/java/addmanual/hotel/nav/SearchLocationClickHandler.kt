/*
 * Switches the screen into hotel location search mode, loads recent hotel searches as suggestions
 * right away, and opens the keyboard. The mode matters because the query text handler ignores
 * edits in any other mode.
 */
package addmanual.hotel.nav

import app.hotel.addmanual.AddHotelPresenterImpl
import app.hotel.addmanual.SuggestionsObserver
import app.hotel.addmanual.UiState
import app.recentlocation.GetRecentLocationSearchUseCase
import android.view.View
import com.ixsatix.travel.enterprise.model.RecentLocationSearchEnterpriseModel
import com.ixsatix.travel.mobileui.addManual.hotel.AddHotelFragment
import app.extensions.showKeyboard

internal class SearchLocationClickHandler(private val fragment: AddHotelFragment)
    : (View) -> Unit {

    override fun invoke(v: View) {
        val impl = fragment.addHotelPresenter as AddHotelPresenterImpl

        impl.uiState.mode = UiState.Mode.SearchHotelLocation

        val observer = SuggestionsObserver(impl)
        val params = GetRecentLocationSearchUseCase.Params(
                RecentLocationSearchEnterpriseModel.RecentPlaceSearchType.HOTEL)

        impl.suggestionsSource.execute(observer, params)
        val view = fragment.view
        // No keyboard is shown while the fragment has no view.
        if (view != null) {
            showKeyboard(view)
        }
    }
}
