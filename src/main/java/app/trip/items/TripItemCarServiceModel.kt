/*
 * Holds one car-service entry of a trip as an immutable data class that implements TripItem,
 * placed in the timeline by day and index. Pickup and dropoff are an optional address plus an
 * optional airport name and code kept as plain strings. Only startCoordinate, of the two
 * coordinates, is declared outside the interface.
 */
package app.trip.items

import app.model.Address2
import app.model.CoordinateApplicationModel
import org.joda.time.DateTime

data class TripItemCarServiceModel(
    override val tripItemId: String,
    override val timelineItemId: String,
    override val tripId: String?,
    override val dayId: Int,
    override val index: Int,
    override val visibleFrom: DateTime?,
    override val visibleTo: DateTime?,
    override val startDateTime: DateTime,
    override val endDateTime: DateTime,
    val startCoordinate: CoordinateApplicationModel,
    override val endCoordinate: CoordinateApplicationModel,
    override val isRemovable: Boolean,
    val carrierName: String,
    val contactPhoneNumber: String?,
    val summary: String?,
    val carInformation: String?,
    val agencyReference: String?,
    val bookingId: String?,
    val bookingReference: String?,
    val confirmationNumber: String?,
    val pickUpAddress: Address2?,
    val pickUpAirportName: String?,
    val pickUpAirportCode: String?,
    val dropOffAddress: Address2?,
    val dropOffAirportName: String?,
    val dropOffAirportCode: String?
) : TripItem {
    /**
     * Computed on each access and always the Taxi instance, so it is not part of equality or copy.
     */
    override val type: TripItemType
        get() = TripItemType.Taxi.instance
}
