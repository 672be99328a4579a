/*
 * A timeline entry for a whole trip, holding its name, its date range, an optional survey and its
 * trip items, each with a place kind and a history flag. It is a plain class whose equals,
 * hashCode and toString are written over every constructor property plus dayId, which is always
 * null.
 */
package app.trip.timeline

import survey.presentation.SurveyPresentationModel
import org.joda.time.DateTime
import java.util.ArrayList

class TimelineItemTripPresentationModel(
    val tripId: String,
    val name: String,
    val startDate: DateTime,
    val endDate: DateTime,
    val tripItems: ArrayList<TripItem>,
    val survey: SurveyPresentationModel?
) : TimelineItem {
    override val tripItemId: String
        get() = tripId

    override val dayId: Int?
        get() = null

    override val type: TimelineItemType
        get() = TimelineItemType.Trip

    override val uid: String
        get() = TimelineItem.UidHelper.buildUid(this)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimelineItemTripPresentationModel) return false

        if (tripId != other.tripId) return false
        if (name != other.name) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        // ArrayList equality is ordered and element-wise, and it uses the generated data class
        // equality of TripItem.
        if (tripItems != other.tripItems) return false
        if (survey != other.survey) return false
        if (dayId != other.dayId) return false

        return true
    }

    /**
     * The hash includes the contents of the mutable tripItems list. That list must not change
     * while the object is in a hashed set or used as a map key, or the object can no longer be
     * found there.
     */
    override fun hashCode(): Int {
        var result = tripId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + tripItems.hashCode()
        result = 31 * result + (survey?.hashCode() ?: 0)
        result = 31 * result + (dayId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "TimelineItemTripPresentationModel(tripId=$tripId, name=$name, startDate=$startDate, endDate=$endDate, " +
            "tripItems=$tripItems, survey=$survey, dayId=$dayId)"

    data class TripItem(
        val uid: String,
        val type: PlaceKind,
        val isHistory: Boolean
    )
}
