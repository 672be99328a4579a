/*
 * Describes a suggestion to add transport between two trip items, with start and end positions
 * pairing a time and coordinate, plus optional notifications and per-vehicle filters. Its type is
 * fixed to AddTransport.
 */
package com.ixsatix.travel.enterprise.model.suggestions

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.VehicleEnterpriseType
import org.joda.time.DateTime

data class PriteTroTransportOptionsEnterpriseModel(
    override val id: String,
    override val dayId: Int,
    override val afterTripItemId: String,
    override val beforeTripItemId: String,
    val from: Position,
    val to: Position,
    val notifications: List<PriteTroNotificationEnterpriseModel>?,
    val suggestedTransportOption: String?,
    val transportOptionFilters: List<Filter>?
) : PriteTroEnterpriseModel {

    override val type: PriteTroEnterpriseType
        get() = PriteTroEnterpriseType.AddTransport

    /**
     * One rule per vehicle type; every flag, source and sort is nullable, so an absent value stays
     * distinct from false or zero.
     */
    data class Filter(
        val type: VehicleEnterpriseType,
        val exclude: Boolean?,
        val preferred: Boolean?,
        val source: String?,
        val sort: Int?
    )

    data class Position(
        val date: DateTime,
        val coordinate: CoordinateEnterpriseModel
    )
}
