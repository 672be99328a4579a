/*
 * Describes a booked train as a trip item: the train, its booking, ticket and seat details, and
 * its trip placement and visibility fields.
 */
package com.ixsatix.travel.enterprise.model

import org.joda.time.DateTime

data class BookedTrainEnterpriseModel(
    override val tripItemId: String
    , override val timelineItemId: String
    , override val tripId: String?
    , override val dayId: Int
    , override val index: Int
    , override val visibleFrom: DateTime?
    , override val visibleTo: DateTime?
    , val train: TrainEnterpriseModel
    , var bookingId: String?
    , var bookingReference: String?
    , var agencyReference: String?
    , var ticketId: String?
    , var seatNumber: String?
    , var classOfService: String?
    , var confirmationNumber: String?
    , var coachNumber: String?
    , val isRemovable: Boolean
) : TripItemEnterpriseModel {

    /**
     * Declared in the class body, so every instance reports BookedTrain, and data-class equals,
     * copy and toString leave it out.
     */
    override val type = TripItemEnterpriseType.BookedTrain
}
