/*
 * Describes a hotel-stay suggestion placed between two trip items of one day, with its dates,
 * place name and coordinate.
 */
package com.ixsatix.travel.enterprise.model.suggestions

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import org.joda.time.DateTime

data class PriteTroAddHotelEnterpriseModel(
    override val id: String,
    override val dayId: Int,
    override val afterTripItemId: String,
    override val beforeTripItemId: String,
    val fromDate: DateTime,
    val toDate: DateTime,
    val placeName: String,
    val coordinate: CoordinateEnterpriseModel
) : PriteTroEnterpriseModel {

    /**
     * Fixed by a getter, so it stays out of equals, hashCode and copy.
     */
    override val type: PriteTroEnterpriseType
        get() = PriteTroEnterpriseType.AddHotel
}
