package com.ixsatix.travel.enterprise.model

import org.joda.time.DateTime

data class BookedOfficeEnterpriseModel(
    override val tripItemId: String,
    override val timelineItemId: String,
    override val tripId: String?,
    override val dayId: Int,
    override val index: Int,
    override val visibleFrom: DateTime?,
    override val visibleTo: DateTime?,
    val startDate: DateTime,
    val endDate: DateTime,
    val isReviewed: Boolean,
    val office: OfficeEnterpriseModel
) : TripItemEnterpriseModel {

    /**
     * Declared in the body, so type is left out of equals, hashCode and copy; always BookedOffice.
     */
    override val type: TripItemEnterpriseType.BookedOffice = TripItemEnterpriseType.BookedOffice
}
