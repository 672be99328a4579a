/*
 * Handles a chosen place suggestion by copying its main text into the presentation model's return
 * location, then asking the presenter to resolve that place with a selection handler bound to the
 * same presenter.
 */
package app.rentalcar

import app.flight.model.PlaceSuggestion
import com.ixsatix.travel.mobileui.addManual.rentalCar.AddRentalCarFragment
import rentalcar.addmanual.presenter.AddRentalCarPresenter
import rentalcar.addmanual.presenter.LocationSelectionHandler

internal class RentalCarLocationSelectedAction(private val fragment: AddRentalCarFragment) : (PlaceSuggestion) -> Unit {
    override fun invoke(placeSuggestion: PlaceSuggestion) {
        val presenter = fragment.presenter as AddRentalCarPresenter
        presenter.presentationModel.returnLocation = placeSuggestion.mainText
        presenter.resolveLocation(placeSuggestion, LocationSelectionHandler(presenter))
    }
}
