/*
 * Holds one booked flight in a trip timeline as an immutable value, combining the shared trip-item
 * fields from TripItemEnterpriseModel with booking, seat, connection, check-in and loyalty details
 * around a FlightEnterpriseModel. As a data class, its equality, hashing and copy cover the
 * constructor fields only, not type.
 */
package com.ixsatix.travel.enterprise.model

import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * Absence is a normal state for most booking fields; only tripItemId, timelineItemId, dayId,
 * index, flight, isRemovable and loyaltyProgramMemberships must be given.
 */
data class BookedFlightEnterpriseModel(
    override val tripItemId: String,
    override val timelineItemId: String,
    override val tripId: String?,
    override val dayId: Int,
    override val index: Int,
    override val visibleFrom: DateTime?,
    override val visibleTo: DateTime?,
    val flight: FlightEnterpriseModel,
    val bookingId: String?,
    val reference: String?,
    val bookingReference: String?,
    val eTicketNumber: String?,
    val seatNumber: String?,
    val seatStatusCode: String?,
    val isMonitored: Boolean?,
    val layoverDuration: Duration?,
    val hasConnection: Boolean?,
    val isConnection: Boolean?,
    val isRemovable: Boolean,
    val hotelCrossSellLink: String?,
    val bookingIndicatorCode: String?,
    val bookingIndicatorName: String?,
    val onlineCheckInUrl: String?,
    val checkInWindowOpenedDateTime: DateTime?,
    val checkInWindowClosedDateTime: DateTime?,
    val loyaltyProgramMemberships: List<LoyaltyProgramMembershipModel>
) : TripItemEnterpriseModel {
    /**
     * Every instance has the same type, declared as the narrowed BookedFlight subtype, so code
     * holding a TripItemEnterpriseModel can identify this variant.
     */
    override val type: TripItemEnterpriseType.BookedFlight = TripItemEnterpriseType.BookedFlight
}
