/*
 * Describes an airline for display; only the IATA code and name must be present.
 */
package app.flight.model

import org.joda.time.DateTime

data class AirlinePresentationModel(
    val iataCode: String,
    val icaoCode: String?,
    val name: String,
    val url: String?,
    val checkInWindowOpen: DateTime?,
    val checkInWindowClose: DateTime?
)
