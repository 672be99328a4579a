/*
 * Sets out the shared contract for timeline entries, whose uid by default comes from tripItemId,
 * dayId and type.
 */
package app.trip.timeline

sealed interface TimelineItem {
    val dayId: Int?
    val uid: String get() = UidHelper.buildUid(this)
    val tripItemId: String?
    val type: TimelineItemType

    object UidHelper {
        /**
         * Joins the parts with no separator, and a null id prints as "null": tripItemId "t1",
         * dayId 3 and Meeting give "t13Meeting".
         */
        fun buildUid(timelineItem: TimelineItem): String = "${timelineItem.tripItemId}${timelineItem.dayId}${timelineItem.type.getDisplayName()}"
    }
}
