/*
 * Shows place suggestions on the fragment with a RentalCarLocationSelectedAction handling the
 * choice; otherwise the same as PickUpResultsHandler, which uses RentalCarSelectedItemAction.
 */
package rentalcar.addmanual.presenter

import com.ixsatix.travel.mobileui.addManual.rentalCar.AddRentalCarFragment
import app.flight.model.PlaceSuggestion
import app.rentalcar.RentalCarLocationSelectedAction

class ReturnResultsHandler(private val presenter: AddRentalCarPresenter): (List<PlaceSuggestion>) -> Unit {
    override fun invoke(result: List<PlaceSuggestion>) {
        val fragment = presenter.view as AddRentalCarFragment
        fragment.showLocationSuggestions(result, RentalCarLocationSelectedAction(fragment))
    }
}
