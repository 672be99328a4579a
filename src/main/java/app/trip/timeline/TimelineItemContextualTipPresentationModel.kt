/*
 * Immutable display data for a tip tied to one timeline item; action and campaignId may be null.
 */
package app.trip.timeline

data class TimelineItemContextualTipPresentationModel(
    val id: String,
    val timelineItemId: String,
    val analyticsTitle: String,
    val text: String,
    val action: Action?,
    val campaignId: String?
) {
    /**
     * Every target field is nullable, so any combination may be absent.
     */
    data class Action(
        val packageName: String?,
        val deepLink: String?,
        val websiteUrl: String?
    )
}
