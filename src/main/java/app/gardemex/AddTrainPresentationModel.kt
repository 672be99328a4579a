/*
 * Mutable form data for a train segment entered by hand. Every field is nullable and defaults to
 * null, so a blank model can be created first and then filled in field by field. The nested enums
 * name the validation failures and the date fields of the form.
 */
package app.gardemex

import app.flight.model.AddressPresentationModel
import app.flight.model.CoordinatePresentationModel
import org.joda.time.DateTime

/**
 * As a data class with var properties, its equals and hashCode follow the current field values, so
 * changing a field alters its hash.
 */
data class AddTrainPresentationModel(
    var departureLocation: String? = null,
    var departureCoordinate: CoordinatePresentationModel? = null,
    var departureAddress: AddressPresentationModel? = null,
    var departureDateTime: DateTime? = null,
    var arrivalLocation: String? = null,
    var arrivalCoordinate: CoordinatePresentationModel? = null,
    var arrivalAddress: AddressPresentationModel? = null,
    var arrivalDateTime: DateTime? = null,
    var classOfService: String? = null,
    var trainCar: String? = null,
    var seat: String? = null,
    var carrierName: String? = null,
    var confirmationNumber: String? = null
) {
    enum class ValidationError {
        FILL_IN_ALL_FIELDS,
        ARRIVAL_DATE_BEFORE_DEPARTURE_DATE,
        RETURN_DATE_BEFORE_OUTBOUND_DATE
    }

    enum class DateField {
        ARRIVAL_DATE,
        DEPARTURE_DATE,
        RETURN_DATE,
        OUTBOUND_DATE
    }
}
