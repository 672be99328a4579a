/*
 * A callback with the same shape as lookupCoordinate's onResult that stores a looked-up coordinate
 * and address as the return location; the return location text is left unchanged.
 */
package rentalcar.addmanual.presenter

import app.flight.model.AddressPresentationModel
import app.flight.model.CoordinatePresentationModel

class LocationSelectionHandler(private val presenter: AddRentalCarPresenter): (CoordinatePresentationModel, AddressPresentationModel?) -> Unit {
    override fun invoke(coordinate: CoordinatePresentationModel, address: AddressPresentationModel?) {
        val model = presenter.presentationModel
        model.returnCoordinate = coordinate
        model.returnAddress = address
    }
}
