/*
 * Common shape of items placed on a trip's day; uid joins tripItemId and dayId as text.
 */
package com.ixsatix.travel.enterprise.model

import org.joda.time.DateTime

interface TripItemEnterpriseModel {
    val type: TripItemEnterpriseType
    val tripId: String?
    val tripItemId: String
    val timelineItemId: String
    val dayId: Int
    val index: Int
    val visibleFrom: DateTime?
    val visibleTo: DateTime?

    val uid: String
        get() = tripItemId + dayId
}
