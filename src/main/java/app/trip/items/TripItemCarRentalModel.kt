/*
 * Holds one car-rental entry of a trip as an immutable data class that implements TripItem, so it
 * sits in the trip timeline by day and index. Pickup and dropoff are each given by an optional
 * airport and an optional address, and either may be null. Vendor, booking, emissions and loyalty
 * data travel alongside. Equality and copy cover every constructor field.
 */
package app.trip.items

import app.model.Address2
import app.model.Airport
import app.model.CarClassification
import app.model.CarbonEmissionApplicationModel
import app.model.CoordinateApplicationModel
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import org.joda.time.DateTime

data class TripItemCarRentalModel(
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
    val pickupAirport: Airport?,
    val pickupAddresss: Address2?,
    val dropoffAirport: Airport?,
    val dropoffAddresss: Address2?,
    val vendorName: String,
    val dropOffVendorName: String,
    val carType: CarClassification?,
    val vendorCode: String?,
    val descriptionText: String?,
    val relevantId: String?,
    val bookingId: String?,
    val bookingReference: String?,
    val confirmationNumber: String?,
    val carbonEmission: CarbonEmissionApplicationModel?,
    val loyaltyProgramMemberships: List<LoyaltyProgramMembershipModel>
) : TripItem {
    /**
     * Reports the Transfer instance. It is a getter with no backing field, so it takes no part in
     * equals or copy.
     */
    override val type: TripItemType
        get() = TripItemType.Transfer.instance

    /**
     * Exposes the double-s constructor fields under single-s names. Being plain getters, these
     * stay out of equals, hashCode and copy.
     */
    val pickupAddress: Address2? get() = pickupAddresss
    val dropoffAddress: Address2? get() = dropoffAddresss
}
