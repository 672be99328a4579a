/*
 * A timeline entry that prompts adding a hotel for one trip day, carrying the stay's date range,
 * place name and coordinate. Its type is fixed to AddHotel, and its uid is rebuilt from the
 * instance by the uid helper on every read.
 */
package app.trip.timeline

import app.flight.model.CoordinatePresentationModel
import org.joda.time.DateTime

data class TimelineItemAddHotelPresentationModel(
    override val tripItemId: String,
    override val dayId: Int,
    val fromDate: DateTime,
    val toDate: DateTime,
    val placeName: String,
    val coordinate: CoordinatePresentationModel
) : TimelineItem {

    override val type: TimelineItemType
        get() = TimelineItemType.AddHotel

    override val uid: String
        get() = TimelineItem.UidHelper.buildUid(this)

    /**
     * Compares all six constructor properties, so the generated data class hashCode stays
     * consistent with it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimelineItemAddHotelPresentationModel) return false

        if (tripItemId != other.tripItemId) return false
        if (dayId != other.dayId) return false
        if (fromDate != other.fromDate) return false
        if (toDate != other.toDate) return false
        if (placeName != other.placeName) return false
        if (coordinate != other.coordinate) return false

        return true
    }
}
