/*
 * A timeline entry for a train leg, implementing both TimelineItem and DatedItem so that it
 * carries start and end dates. It holds two sub-item lists, the offered actions, ticket details
 * and an optional contextual tip. Its type is fixed to Train, and its uid is rebuilt from the
 * instance on every read.
 */
package app.trip.timeline

import org.joda.time.DateTime
import org.joda.time.Duration

data class TimelineItemTrainPresentationModel(
    override val tripItemId: String,
    override val dayId: Int,
    val minovo: List<TimelineItemActionablePresentationModel>,
    val zenroVio: List<TimelineItemPriteTroPresentationModel>,
    override val startDate: DateTime,
    override val endDate: DateTime,
    val actions: List<TimelineItemActionPresentation>,
    val duration: Duration,
    val number: String?,
    val arrivalStationName: String,
    val seatNumber: String?,
    val classOfService: String?,
    val reference: String?,
    val confirmationNumber: String?,
    val contextualTip: TimelineItemContextualTipPresentationModel?
) : TimelineItem, DatedItem {

    override val type: TimelineItemType
        get() = TimelineItemType.Train

    override val uid: String
        get() = TimelineItem.UidHelper.buildUid(this)

    /**
     * Checks all fifteen constructor properties in declaration order, and lists compare element by
     * element in order. Joda DateTime equality also compares chronology and time zone, so the same
     * instant given in two zones is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimelineItemTrainPresentationModel) return false

        if (tripItemId != other.tripItemId) return false
        if (dayId != other.dayId) return false
        if (minovo != other.minovo) return false
        if (zenroVio != other.zenroVio) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (actions != other.actions) return false
        // duration is stored as given rather than derived from startDate and endDate, so it is
        // compared as a value of its own.
        if (duration != other.duration) return false
        if (number != other.number) return false
        if (arrivalStationName != other.arrivalStationName) return false
        if (seatNumber != other.seatNumber) return false
        if (classOfService != other.classOfService) return false
        if (reference != other.reference) return false
        if (confirmationNumber != other.confirmationNumber) return false
        if (contextualTip != other.contextualTip) return false

        return true
    }
}
