/*
 * A suggestion callback that sends the list to the fragment's return location display, the same as
 * ShowRecentHandler.
 */
package rentalcar.addmanual.presenter

import com.ixsatix.travel.mobileui.addManual.rentalCar.AddRentalCarFragment
import app.flight.model.PlaceSuggestion

class ShowReturnHandler(private val presenter: AddRentalCarPresenter): (List<PlaceSuggestion>) -> Unit {
    override fun invoke(result: List<PlaceSuggestion>) {
        (presenter.view as AddRentalCarFragment).showReturnLocations(result)
    }
}
