/*
 * A timeline entry for the travel policy, identified only by an optional day. Its equals, hashCode
 * and toString are written by hand over tripItemId and dayId.
 */
package app.trip.timeline

class TimelineItemTravelPolicyPresentationModel(
    override val dayId: Int?
): TimelineItem {
    /**
     * This is a constant, so every instance shares it, and equality and hashing depend on dayId
     * alone, with two null days counting as equal.
     */
    override val tripItemId: String
        get() = "travelpolicy"

    override val type: TimelineItemType
        get() = TimelineItemType.TravelPolicy

    override val uid: String
        get() = TimelineItem.UidHelper.buildUid(this)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimelineItemTravelPolicyPresentationModel) return false

        if (tripItemId != other.tripItemId) return false
        if (dayId != other.dayId) return false
        return true
    }

    /**
     * Example: a dayId of 3 gives 31 times the constant's hash plus 3, while a null dayId adds 0.
     */
    override fun hashCode(): Int {
        var result = tripItemId.hashCode()
        result = 31 * result + (dayId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "TimelineItemTravelPolicyPresentationModel(tripItemId=$tripItemId, dayId=$dayId)"
}
