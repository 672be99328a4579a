/*
 * Represents a booked car service as a trip item, with fixed pick-up and drop-off times and
 * editable booking and location details.
 */
package com.ixsatix.travel.enterprise.model

import org.joda.time.DateTime

/**
 * Equality, hashing and copy() include the var fields, so changing one alters the hash of an
 * instance held in a hash-based collection.
 */
data class BookedCarServiceEnterpriseModel(
    override val tripItemId: String,
    override val timelineItemId: String,
    override val tripId: String?,
    override val dayId: Int,
    override val index: Int,
    override val visibleFrom: DateTime?,
    override val visibleTo: DateTime?,
    val carService: CarServiceEnterpriseModel,
    val pickUpDate: DateTime,
    val dropOffDate: DateTime,
    var bookingId: String?,
    var bookingReference: String?,
    var confirmationNumber: String?,
    var isRemovable: Boolean,
    var pickUpAddress: AddressEnterpriseModel?,
    var pickUpCoordinate: CoordinateEnterpriseModel,
    var pickUpAirportName: String?,
    var pickUpAirportCode: String?,
    var dropOffAddress: AddressEnterpriseModel?,
    var dropOffCoordinate: CoordinateEnterpriseModel,
    var dropOffAirportName: String?,
    var dropOffAirportCode: String?
) : TripItemEnterpriseModel {
    /**
     * Declared in the body, so copy() cannot change it and equals() ignores it.
     */
    override val type = TripItemEnterpriseType.BookedCarService
}
