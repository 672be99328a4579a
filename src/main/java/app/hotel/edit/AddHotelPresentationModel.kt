/*
 * Carries the data for a hotel that is being added or edited. The location, coordinate, address
 * and both dates are vars that can be changed in place, while the other fields are fixed once the
 * object is built.
 */
package app.hotel.edit

import app.flight.model.AddressPresentationModel
import app.flight.model.AmenitiesPresentationModel
import app.flight.model.CoordinatePresentationModel
import org.joda.time.DateTime

/**
 * The nested enums name three things: which fields the user may edit, the ways validation can
 * fail, and which of the two dates is meant.
 */
data class AddHotelPresentationModel(
    var location: String?,
    var coordinate: CoordinatePresentationModel?,
    var address: AddressPresentationModel?,
    var checkInDateTime: DateTime?,
    var checkOutDateTime: DateTime?,
    val name: String?,
    val placeId: String?,
    val description: String?,
    val phoneNumber: String?,
    val emailAddress: String?,
    val website: String?,
    val amenities: AmenitiesPresentationModel?,
    val editableFields: EditableFields
) {

    enum class EditableFields {
        ALL,
        DATES_ONLY
    }

    enum class ValidationResult {
        FILL_IN_ALL_FIELDS,
        CHECKOUT_DATE_BEFORE_CHECKIN_DATE
    }

    enum class DateField {
        CHECKIN_DATE,
        CHECKOUT_DATE
    }
}
