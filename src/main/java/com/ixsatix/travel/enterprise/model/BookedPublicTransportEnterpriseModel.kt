/*
 * Holds one booked public transport leg as an immutable trip item, adding departure and arrival
 * times, an optional booking id and a removable flag.
 */
package com.ixsatix.travel.enterprise.model

import org.joda.time.DateTime

data class BookedPublicTransportEnterpriseModel(
    override val tripItemId: String,
    override val timelineItemId: String,
    override val tripId: String?,
    override val dayId: Int,
    override val index: Int,
    override val visibleFrom: DateTime?,
    override val visibleTo: DateTime?,
    val bookingId: String?,
    val departureDate: DateTime,
    val arrivalDate: DateTime,
    val isRemovable: Boolean,
    val publicTransport: PublicTransportEnterpriseModel
) : TripItemEnterpriseModel {
    /**
     * Set in the body rather than the constructor, so equals, hashCode, copy and toString of the
     * data class ignore it.
     */
    override val type = TripItemEnterpriseType.BookedPublicTransport
}
