package tripitemextensions

import app.trip.items.TripItem
import org.joda.time.LocalDate

/** The day a trip item is listed under: the local date of its start. */
fun localDateOf(tripItem: TripItem): LocalDate = tripItem.startDate.toLocalDate()
