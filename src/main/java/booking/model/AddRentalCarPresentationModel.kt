/*
 * Holds the editable fields of a rental car entry: pick-up and return locations, coordinates,
 * addresses and times, plus a confirmation number. Every field is nullable and defaults to null,
 * so an empty form is built with no arguments.
 */
package booking.model

import app.flight.model.AddressPresentationModel
import app.flight.model.CoordinatePresentationModel
import org.joda.time.DateTime

data class AddRentalCarPresentationModel(
    var pickUpLocation: String? = null,
    var pickUpCoordinate: CoordinatePresentationModel? = null,
    var pickUpAddress: AddressPresentationModel? = null,
    var pickUpDateTime: DateTime? = null,
    var returnLocation: String? = null,
    var returnCoordinate: CoordinatePresentationModel? = null,
    var returnAddress: AddressPresentationModel? = null,
    var returnDateTime: DateTime? = null,
    var confirmationNumber: String? = null
) {
    enum class DateField { PICKUP_DATE, RETURN_DATE }
    enum class ValidationError { FILL_IN_ALL_FIELDS, RETURN_DATE_BEFORE_PICKUP_DATE }
}
