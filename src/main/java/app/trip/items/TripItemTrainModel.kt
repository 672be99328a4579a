/*
 * Holds one rail journey within a trip as an immutable value. It carries the timeline placement
 * and endpoints shared with other trip items, then station names, a duration, and optional train,
 * station, address and booking details. equals checks every property one by one, and hashCode
 * folds the same properties in the same order, so instances act as value keys in sets and maps.
 * toString lists every property for logging. Unlike the public-transport model, removability comes
 * from the constructor and type reports Transport.
 */
package app.trip.items

import app.model.Address2
import app.model.CoordinateApplicationModel
import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * Apart from the shared trip-item fields, only the two station names and duration are required.
 * Nothing here checks that duration matches the span from startDateTime to endDateTime. None of
 * equals, hashCode or toString picks up a new property on its own.
 */
class TripItemTrainModel(
    override val tripItemId: String,
    override val timelineItemId: String,
    override val tripId: String?,
    override val dayId: Int,

    override val index: Int,
    override val visibleFrom: DateTime?,
    override val visibleTo: DateTime?,

    override val startDateTime: DateTime,
    val startCoordinate: CoordinateApplicationModel?,
    override val endDateTime: DateTime,
    override val endCoordinate: CoordinateApplicationModel?,
    override val isRemovable: Boolean,

    val carrierName: String?,
    val departureStationName: String,
    val arrivalStationName: String,
    val duration: Duration,
    val summary: String?,
    val reference: String?,

    val trainType: String?,
    val number: String?,
    val numberOfStops: Int?,
    val departureStationCode: String?,
    val departureAddress: Address2?,
    val arrivalStationCode: String?,
    val arrivalAddress: Address2?,
    val bookingId: String?,
    val bookingReference: String?,
    val agencyReference: String?,
    val ticketId: String?,
    val seatNumber: String?,
    val classOfService: String?,
    val confirmationNumber: String?,
    val coachNumber: String?
) : TripItem {

    /**
     * Always Transport, whatever trainType holds.
     */
    override val type: TripItemType get() = TripItemType.Transport

    /**
     * Checks all thirty-three properties. Joda DateTime equality compares both the instant and the
     * chronology, so two items at the same moment recorded in different zones are unequal.
     * Duration compares lengths in milliseconds. The two addresses are compared through Address2's
     * own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TripItemTrainModel) return false

        if (tripItemId != other.tripItemId) return false
        if (timelineItemId != other.timelineItemId) return false
        if (tripId != other.tripId) return false
        if (dayId != other.dayId) return false
        if (index != other.index) return false
        if (visibleFrom != other.visibleFrom) return false
        if (visibleTo != other.visibleTo) return false
        if (startDateTime != other.startDateTime) return false
        if (startCoordinate != other.startCoordinate) return false
        if (endDateTime != other.endDateTime) return false
        if (endCoordinate != other.endCoordinate) return false
        if (isRemovable != other.isRemovable) return false
        if (carrierName != other.carrierName) return false
        if (departureStationName != other.departureStationName) return false
        if (arrivalStationName != other.arrivalStationName) return false
        if (duration != other.duration) return false
        if (summary != other.summary) return false
        if (reference != other.reference) return false
        if (trainType != other.trainType) return false
        if (number != other.number) return false
        if (numberOfStops != other.numberOfStops) return false
        if (departureStationCode != other.departureStationCode) return false
        if (departureAddress != other.departureAddress) return false
        if (arrivalStationCode != other.arrivalStationCode) return false
        if (arrivalAddress != other.arrivalAddress) return false
        if (bookingId != other.bookingId) return false
        if (bookingReference != other.bookingReference) return false
        if (agencyReference != other.agencyReference) return false
        if (ticketId != other.ticketId) return false
        if (seatNumber != other.seatNumber) return false
        if (classOfService != other.classOfService) return false
        if (confirmationNumber != other.confirmationNumber) return false
        if (coachNumber != other.coachNumber) return false

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next property's hash, with null adding 0 and Int
     * overflow wrapping. For example, tripItemId hash 1 followed by timelineItemId hash 2 gives 31
     * * 1 + 2 = 33 before tripId is folded in.
     */
    override fun hashCode(): Int {
        var result = tripItemId.hashCode()
        result = 31 * result + timelineItemId.hashCode()
        result = 31 * result + (tripId?.hashCode() ?: 0)
        result = 31 * result + dayId
        result = 31 * result + index
        result = 31 * result + (visibleFrom?.hashCode() ?: 0)
        result = 31 * result + (visibleTo?.hashCode() ?: 0)
        result = 31 * result + startDateTime.hashCode()
        result = 31 * result + (startCoordinate?.hashCode() ?: 0)
        result = 31 * result + endDateTime.hashCode()
        result = 31 * result + (endCoordinate?.hashCode() ?: 0)
        result = 31 * result + isRemovable.hashCode()
        result = 31 * result + (carrierName?.hashCode() ?: 0)
        result = 31 * result + departureStationName.hashCode()
        result = 31 * result + arrivalStationName.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + (summary?.hashCode() ?: 0)
        result = 31 * result + (reference?.hashCode() ?: 0)
        result = 31 * result + (trainType?.hashCode() ?: 0)
        result = 31 * result + (number?.hashCode() ?: 0)
        result = 31 * result + (numberOfStops?.hashCode() ?: 0)
        result = 31 * result + (departureStationCode?.hashCode() ?: 0)
        result = 31 * result + (departureAddress?.hashCode() ?: 0)
        result = 31 * result + (arrivalStationCode?.hashCode() ?: 0)
        result = 31 * result + (arrivalAddress?.hashCode() ?: 0)
        result = 31 * result + (bookingId?.hashCode() ?: 0)
        result = 31 * result + (bookingReference?.hashCode() ?: 0)
        result = 31 * result + (agencyReference?.hashCode() ?: 0)
        result = 31 * result + (ticketId?.hashCode() ?: 0)
        result = 31 * result + (seatNumber?.hashCode() ?: 0)
        result = 31 * result + (classOfService?.hashCode() ?: 0)
        result = 31 * result + (confirmationNumber?.hashCode() ?: 0)
        result = 31 * result + (coachNumber?.hashCode() ?: 0)
        return result
    }

    /**
     * Null properties print as the text null, for example seatNumber=null, so absent booking
     * details still show up in logs.
     */
    override fun toString(): String =
        "TripItemTrainModel(tripItemId=$tripItemId, timelineItemId=$timelineItemId, " +
        "tripId=$tripId, dayId=$dayId, index=$index, visibleFrom=$visibleFrom, visibleTo=$visibleTo, " +
        "startDateTime=$startDateTime, startCoordinate=$startCoordinate, endDateTime=$endDateTime, " +
        "endCoordinate=$endCoordinate, isRemovable=$isRemovable, carrierName=$carrierName, " +
        "departureStationName=$departureStationName, arrivalStationName=$arrivalStationName, " +
        "duration=$duration, summary=$summary, reference=$reference, trainType=$trainType, " +
        "number=$number, numberOfStops=$numberOfStops, departureStationCode=$departureStationCode, " +
        "departureAddress=$departureAddress, arrivalStationCode=$arrivalStationCode, " +
        "arrivalAddress=$arrivalAddress, bookingId=$bookingId, bookingReference=$bookingReference, " +
        "agencyReference=$agencyReference, ticketId=$ticketId, seatNumber=$seatNumber, " +
        "classOfService=$classOfService, confirmationNumber=$confirmationNumber, " +
        "coachNumber=$coachNumber)"
}
