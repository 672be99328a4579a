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
     * A body getter, so type is left out of equals, hashCode and copy, and always returns
     * BookedOffice.
     */
    override val type: TripItemEnterpriseType.BookedOffice
        get() = TripItemEnterpriseType.BookedOffice
}
