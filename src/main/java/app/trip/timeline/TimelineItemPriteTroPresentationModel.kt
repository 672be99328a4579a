/*
 * Describes a card placed on a trip timeline next to another item, with up to two optional
 * actions; it belongs to no trip item or day.
 */
package app.trip.timeline

/**
 * The default uid joins tripId and title with no separator, so tripId "t1" and title "Tip" give
 * "t1Tip".
 */
data class TimelineItemPriteTroPresentationModel(
    val id: String,
    val tripId: String,
    val campaignId: String?,
    val templateId: String,
    val title: String,
    val subtitle: String,
    val primaryAction: Action?,
    val secondaryAction: Action?,
    val reference: Reference,
    override val uid: String = tripId + title
) : TimelineItem {

    data class Action(
        val title: String,
        val analyticsTitle: String,
        val packageName: String?,
        val deepLink: String?,
        val websiteUrl: String?
    )

    data class Reference(
        val timelineItemId: String,
        val relativePosition: RelativePosition
    ) {
        enum class RelativePosition {
            Before, After
        }
    }

    override val tripItemId: String? get() = null
    override val dayId: Int? get() = null
    override val type: TimelineItemType get() = TimelineItemType.PriteTroCard
}
