/*
 * Holds one calendar meeting as a trip item, with the TripItem fields first and the meeting's own
 * details after; start and end are non-null.
 */
package app.trip.items

import app.model.Address2
import app.model.CoordinateApplicationModel
import org.joda.time.DateTime

/**
 * isRemovable is the only constructor parameter with a default, true, so callers may leave it out.
 */
data class TripItemMeetingModel(

    // TripItem

    override val tripItemId: String,
    override val timelineItemId: String,
    override val tripId: String?,
    override val dayId: Int,
    override val index: Int,
    override val visibleFrom: DateTime?,
    override val visibleTo: DateTime?,
    override val startDateTime: DateTime,
    override val endDateTime: DateTime,
    val startCoordinate: CoordinateApplicationModel?,
    override val endCoordinate: CoordinateApplicationModel?,
    override val isRemovable: Boolean = true,

    // Meeting

    val title: String,
    val isAllDay: Boolean,
    val externalId: String?,
    val organizer: String?,
    val location: String?,
    val summary: String?,
    val address: Address2?,
    val numberOfAttendees: Int?,
    val url: String?

) : TripItem {

    override val type
        get() = TripItemType.Meeting
    /**
     * This is tripItemId followed by dayId, so id "M2" on day 10 gives "M210".
     */
    override val uid: String
        get() = TripItem.TripItemUid.uidOf(this)
}
