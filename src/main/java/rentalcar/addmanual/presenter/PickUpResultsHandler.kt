/*
 * Shows a list of place suggestions on the fragment, wiring each choice to a
 * RentalCarSelectedItemAction; it differs from ReturnResultsHandler only in that action.
 */
package rentalcar.addmanual.presenter

import com.ixsatix.travel.mobileui.addManual.rentalCar.AddRentalCarFragment
import app.flight.model.PlaceSuggestion
import app.rentalcar.RentalCarSelectedItemAction

class PickUpResultsHandler(private val presenter: AddRentalCarPresenter): (List<PlaceSuggestion>) -> Unit {
    override fun invoke(result: List<PlaceSuggestion>) {
        val fragment = presenter.view as AddRentalCarFragment
        fragment.showLocationSuggestions(result, RentalCarSelectedItemAction(fragment))
    }
}
