package timelineitems

import org.joda.time.LocalDateTime

/** A trip of the trip bar; title is its spoken description. */
data class TripSelectionModel(
    val presentationId: String,
    val tripId: String,
    val name: String,
    val startDate: LocalDateTime,
    val endDate: LocalDateTime,
    val title: String
)
