package app.trip.items

import app.model.CoordinateApplicationModel
import org.joda.time.DateTime

interface TripItem {

    val tripItemId: String
    val timelineItemId: String
    val tripId: String?
    val dayId: Int
    val index: Int

    val visibleFrom: DateTime?
    val visibleTo: DateTime?
    val type: TripItemType
    val startDateTime: DateTime?
    val endDateTime: DateTime?
    val endCoordinate: CoordinateApplicationModel?
    val isRemovable: Boolean

    /**
     * Trip item id followed by the day id
     */
    val uid: String get() = TripItemUid.uidOf(this)

    /** Start and end as non-null dates (every item kind sets both), for callers that read them as such. */
    val startDate: DateTime get() = startDateTime!!
    val endDate: DateTime get() = endDateTime!!

    object TripItemUid {
        /**
         * The id and day are joined with no separator: tripItemId "h7" with dayId 3 gives uid
         * "h73".
         */
        fun uidOf(item: TripItem) = "${item.tripItemId}${item.dayId}"
    }
}
