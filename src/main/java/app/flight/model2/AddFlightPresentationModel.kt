/*
 * Mutable form state for adding a flight by number and departure date, with enums naming its
 * fields and the validation errors it can report.
 */
package app.flight.model2

import org.joda.time.LocalDate

data class AddFlightPresentationModel(
    var flightNumber: String? = null,
    var departureDate: LocalDate? = null
) {
    enum class AddFlightValidationError {
        FILL_IN_ALL_FIELDS,
        FLIGHT_NUMBER_LENGTH,
        FLIGHT_NOT_FOUND
    }

    enum class AddFlightField {
        FLIGHT_NUMBER,
        DEPARTURE_DATE
    }
}
