/*
 * Passes a chosen place suggestion to the presenter's location selection; the cast requires the
 * fragment's presenter to be the concrete implementation, or it throws.
 */
package addmanual.hotel.nav

import app.flight.model.PlaceSuggestion
import app.hotel.addmanual.AddHotelPresenterImpl
import com.ixsatix.travel.mobileui.addManual.hotel.AddHotelFragment

internal class ItemSelectionHandler(private val fragment: AddHotelFragment)
    : (PlaceSuggestion) -> Unit {
    override fun invoke(item: PlaceSuggestion) {
        (fragment.addHotelPresenter as AddHotelPresenterImpl)
                .selectLocation(item)
    }
}
