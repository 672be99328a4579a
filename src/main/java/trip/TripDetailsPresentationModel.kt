/*
 * Nests a trip's timeline into months, then days, then items, where each item carries a history
 * flag and a PlaceKind. The trip's start and end are Joda DateTime values, while months and days
 * are LocalDate values with no time zone.
 */
package trip

import app.trip.timeline.PlaceKind
import org.joda.time.DateTime
import org.joda.time.LocalDate

data class TripDetailsPresentationModel(
    val tripId: String,
    val name: String,
    val departureDate: DateTime,
    val arrivalDate: DateTime,
    val travelMonths: List<Month>
) {

    data class Month(
        val month: LocalDate,
        val travelDays: List<TravelDay>
    ) {

        data class TravelDay(
            val date: LocalDate,
            val items: List<Item>
        ) {

            data class Item(val isHistory: Boolean, val type: PlaceKind)
        }
    }
}
