/*
 * Holds only the DateTimeParser that TripResponseMapper uses for trip dates.
 */
package app.trip.convert

import javax.inject.Inject

internal class TripMapper @Inject constructor(
    val dateParser: DateTimeParser
) {
}
