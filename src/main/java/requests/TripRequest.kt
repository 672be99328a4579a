package requests

import ap.c

/**
 * Dates stay unparsed strings. Only the two timeline item ids may be null.
 */
data class TripRequest(
    @c("endDate") val endDate: String,
    @c("endTimelineItemId") val endTimelineItemId: String?,
    @c("id") val id: String,
    @c("name") val name: String,
    @c("startDate") val startDate: String,
    @c("startTimelineItemId") val startTimelineItemId: String?,
)
