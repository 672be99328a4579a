/*
 * A timeline entry that marks the end of a trip, keyed by the trip id, with hand-written equals,
 * hashCode and toString.
 */
package app.trip.timeline

class TimelineItemTripEndPresentationModel(val tripId: String) : TimelineItem {

    override val tripItemId: String
        get() = tripId

    override val dayId: Int?
        get() = null

    override val type: TimelineItemType
        get() = TimelineItemType.TripEnd

    override val uid: String
        get() = TimelineItem.UidHelper.buildUid(this)

    /**
     * dayId is always null, so two instances are equal exactly when their tripId values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimelineItemTripEndPresentationModel) return false

        if (tripId != other.tripId) return false
        if (dayId != other.dayId) return false
        return true
    }

    /**
     * The dayId term is always 0, so the result is 31 times the hash of tripId.
     */
    override fun hashCode(): Int {
        var result = tripId.hashCode()
        result = 31 * result + (dayId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "TimelineItemTripEndPresentationModel(tripId=$tripId, dayId=$dayId)"
}
