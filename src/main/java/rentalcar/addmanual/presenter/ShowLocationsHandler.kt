/*
 * Passes a suggestion list straight to the fragment's pick-up location list; its body matches
 * ShowPickUpHandler's.
 */
package rentalcar.addmanual.presenter

import com.ixsatix.travel.mobileui.addManual.rentalCar.AddRentalCarFragment
import app.flight.model.PlaceSuggestion

class ShowLocationsHandler(private val presenter: AddRentalCarPresenter): (List<PlaceSuggestion>) -> Unit {
    override fun invoke(result: List<PlaceSuggestion>) {
        (presenter.view as AddRentalCarFragment).showPickUpLocations(result)
    }
}
