/*
 * A suggestion callback that hands the list to the fragment's return location display; its body
 * matches ShowReturnHandler's.
 */
package rentalcar.addmanual.presenter

import com.ixsatix.travel.mobileui.addManual.rentalCar.AddRentalCarFragment
import app.flight.model.PlaceSuggestion

class ShowRecentHandler(private val presenter: AddRentalCarPresenter): (List<PlaceSuggestion>) -> Unit {
    override fun invoke(result: List<PlaceSuggestion>) {
        (presenter.view as AddRentalCarFragment).showReturnLocations(result)
    }
}
