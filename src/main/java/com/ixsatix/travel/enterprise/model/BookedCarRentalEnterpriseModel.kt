/*
 * Holds one booked car rental as a trip item, tying a car rental to pick-up and drop-off times,
 * places, booking references and loyalty memberships, and tagging it with a fixed item type for
 * the shared trip-item interface.
 */
package com.ixsatix.travel.enterprise.model

import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import org.joda.time.DateTime

/**
 * The generated equals, hashCode and copy cover every constructor property, so changing a var
 * field such as bookingId changes the instance's hash.
 */
data class BookedCarRentalEnterpriseModel(
        override val tripItemId: String,
        override val timelineItemId: String,
        override val tripId: String?,
        override val dayId: Int,
        override val index: Int,
        override val visibleFrom: DateTime?,
        override val visibleTo: DateTime?,
        val carRental: CarRentalEnterpriseModel,
        val pickUpDate: DateTime,
        val dropOffDate: DateTime,
        var relevantId: String?,
        var bookingId: String?,
        var bookingReference: String?,
        var confirmationNumber: String?,
        val isRemovable: Boolean,
        var pickUpAirportName: String?,
        var pickUpAirportCode: String?,
        var pickUpAddress: AddressEnterpriseModel?,
        var pickupCoordinate: CoordinateEnterpriseModel,

        var dropOffAirportName: String?,
        var dropOffAirportCode: String?,
        var dropOffAddress: AddressEnterpriseModel?,
        var dropOffCoordinate: CoordinateEnterpriseModel,

        val loyaltyProgramMemberships: List<LoyaltyProgramMembershipModel>
) : TripItemEnterpriseModel {
    /**
     * Declared in the body, so it stays out of equals, hashCode, copy and toString, and every
     * instance reports BookedCarRental.
     */
    override val type = TripItemEnterpriseType.BookedCarRental
}
