/*
 * A suggestion callback that hands the list to the fragment's pick-up location display, the same
 * as ShowLocationsHandler.
 */
package rentalcar.addmanual.presenter

import com.ixsatix.travel.mobileui.addManual.rentalCar.AddRentalCarFragment
import app.flight.model.PlaceSuggestion

class ShowPickUpHandler(private val presenter: AddRentalCarPresenter): (List<PlaceSuggestion>) -> Unit {
    override fun invoke(result: List<PlaceSuggestion>) {
	(presenter.view as AddRentalCarFragment).showPickUpLocations(result)
    }
}
