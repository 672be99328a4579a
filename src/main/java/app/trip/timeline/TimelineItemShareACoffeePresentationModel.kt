/*
 * Timeline entry for sharing a coffee, holding a link and an optional party size, tied to a trip
 * item and day.
 */
package app.trip.timeline

data class TimelineItemShareACoffeePresentationModel(
    override val tripItemId: String,
    override val dayId: Int,
    val url: String,
    val numberOfPeople: Int?,
): TimelineItem {
    override val uid: String get() = TimelineItem.UidHelper.buildUid(this)
    override val type get(): TimelineItemType = TimelineItemType.ShareACoffee
}
