/*
 * Stores a coordinate and optional address in the arrival fields of the presenter's current model,
 * replacing earlier values; a null address clears the stored one.
 */
package app.train.addmanual

import app.flight.model.AddressPresentationModel
import app.flight.model.CoordinatePresentationModel

internal class OriginCoordinateSetter(private val presenter: AddTrainPresenterImpl) : (CoordinatePresentationModel, AddressPresentationModel?) -> Unit {

    override fun invoke(coordinate: CoordinatePresentationModel, location: AddressPresentationModel?) {
        val model = presenter.currentModel()
        model.arrivalCoordinate = coordinate
        model.arrivalAddress = location
    }
}
