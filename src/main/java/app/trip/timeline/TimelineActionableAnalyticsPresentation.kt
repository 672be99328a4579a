/*
 * Carries analytics data for an actionable timeline item: place kind, upcoming flag, trip item id
 * and an optional campaign id.
 */
package app.trip.timeline

data class TimelineActionableAnalyticsPresentation(
    val timelineItemTypePresentation: PlaceKind,
    val isUpcoming: Boolean,
    val tripItemId: String,
    val campaignId: String?
) {
    override fun toString(): String =
        "TimelineActionableAnalyticsPresentationModel(timelineItemTypePresentation=$timelineItemTypePresentation, " +
                "isUpcoming=$isUpcoming, tripItemId=$tripItemId, campaignId=$campaignId)"
}
