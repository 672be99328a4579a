/*
 * Passes a chosen place suggestion to the presenter's pick-up location handler. Unlike the return
 * path, it writes nothing to the model itself.
 */
package app.rentalcar

import app.flight.model.PlaceSuggestion
import com.ixsatix.travel.mobileui.addManual.rentalCar.AddRentalCarFragment
import rentalcar.addmanual.presenter.AddRentalCarPresenter

internal class RentalCarSelectedItemAction(private val fragment: AddRentalCarFragment) : (PlaceSuggestion) -> Unit {
    override fun invoke(placeSuggestion: PlaceSuggestion) {
        (fragment.presenter as AddRentalCarPresenter).onPickUpLocationSelected(placeSuggestion)
    }
}
