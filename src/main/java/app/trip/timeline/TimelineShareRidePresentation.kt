/*
 * Represents a share-a-ride timeline entry that mirrors the meal variant field for field but has
 * the type ShareARide.
 */
package app.trip.timeline

data class TimelineShareRidePresentation(
    override val dayId: Int,
    val numberOfPeople: Int?,
    override val tripItemId: String,
    val url: String
) : TimelineItem {
    override fun toString(): String =
        "TimelineItemShareARidePresentationModel(tripItemId=$tripItemId, dayId=$dayId, url=$url, " +
                "numberOfPeople=$numberOfPeople)"

    // Hashes in the order tripItemId, dayId, url, numberOfPeople.
    override fun hashCode(): Int {
        // A null numberOfPeople adds 0, so null and 0 people hash alike while equals still tells
        // them apart.
        var result = tripItemId.hashCode()
        result = 31 * result + dayId
        result = 31 * result + url.hashCode()
        result = 31 * result + (numberOfPeople?.hashCode() ?: 0)
        return result
    }

    override val type: TimelineItemType
        get() = TimelineItemType.ShareARide
}
