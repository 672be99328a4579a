/*
 * A placeholder timeline entry of type Branding, tied to no trip item or day, with no equals of
 * its own.
 */
package app.trip.timeline

class TimelineItemPlaceholder : TimelineItem {
    override val dayId: Int?
        get() = null

    override val tripItemId: String?
        get() = null

    override val type: TimelineItemType
        get() = TimelineItemType.Branding

    override val uid: String
        get() = TimelineItem.UidHelper.buildUid(this)
}
