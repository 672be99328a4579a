/*
 * Models one booked hotel stay as a trip item. The shared trip-item fields come from
 * TripItemEnterpriseModel, while the hotel, check-in and check-out dates, booking identifiers,
 * benefits, loyalty memberships and dated rates belong to the stay.
 */
package com.ixsatix.travel.enterprise.model

import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import org.joda.time.DateTime

data class BookedHotelEnterpriseModel(
    override val tripItemId: String,
    override val timelineItemId: String,
    override val tripId: String?,
    override val dayId: Int,
    override val index: Int,
    override val visibleFrom: DateTime?,
    override val visibleTo: DateTime?,
    val hotel: HotelEnterpriseModel,
    val checkInDate: DateTime,
    val checkOutDate: DateTime,
    val bookingId: String?,
    val bookingReference: String?,
    val hotelReference: String?,
    val isReviewed: Boolean,
    var negotiatedBenefits: AmenitiesEnterpriseModel?,
    val bookingSource: BookingSourceType?,
    val isRemovable: Boolean,
    val loyaltyProgramMemberships: List<LoyaltyProgramMembershipModel>,
    val rates: List<Rate>
) : TripItemEnterpriseModel {

    /**
     * Set in the class body rather than the constructor, so the generated equals, hashCode,
     * toString and copy ignore it, and every instance reports BookedHotel.
     */
    override val type: TripItemEnterpriseType.BookedHotel = TripItemEnterpriseType.BookedHotel

    /**
     * One rate over a startDate to endDate span with its currency code. Nothing here checks that
     * the spans fall between check-in and check-out.
     */
    data class Rate(
        val startDate: DateTime,
        val endDate: DateTime,
        val rate: Double,
        val currencyCode: String
    )

    /**
     * Only one source is defined. bookingSource is nullable, so a stay may carry no source at all.
     */
    enum class BookingSourceType {
        BookingDotCom
    }
}
