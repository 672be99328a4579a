/*
 * Describes a public transport trip between two named coordinates as a list of legs, each with its
 * vehicle, timing, distance and price ranges. Only the trip's order and each leg's isPreferred are
 * var, so they are the only fields that can change after construction.
 */
package com.ixsatix.travel.enterprise.model

data class PublicTransportEnterpriseModel(
    val name: String?,
    val from: Position,
    val to: Position,
    val priceRanges: List<PriceRange>,
    val segments: List<Segment>,
    val durationInMinutes: Int?,
    val distanceInKM: Double?,
    var order: Int?,
) {
    /**
     * The trip's totals are nullable, but each leg's duration and distance are required.
     */
    data class Segment(
        val vehicle: VehicleEnterpriseType,
        val from: Position,
        val to: Position,
        val durationInMinutes: Int,
        val distanceInKM: Double,
        val transferDurationInMinutes: Int?,
        val priceRanges: List<PriceRange>,
        val agency: String?,
        val polyline: String?,
        val lineName: String?,
        val frequency: Double?,
        val website: String?,
        var isPreferred: Boolean?,
    )

    data class Position(
        val name: String,
        val coordinate: CoordinateEnterpriseModel,
    )

    data class PriceRange(
        val name: String?,
        val currency: String,
        val price: Double,
        val minPrice: Double?,
        val maxPrice: Double?,
        val data: String?,
    )
}
