/*
 * Immutable value types for one public transport route option: named endpoints, price ranges,
 * optional totals and order, and the legs that make it up. Legs reuse Position and PriceRange, so
 * prices can be held per route and per leg.
 */
package app.transport

import app.model.CoordinateApplicationModel
import app.model.TransportMode

data class PublicTransportApplicationModel(
    val name: String?,
    val from: Position,
    val to: Position,
    val priceRanges: List<PriceRange>,
    val segments: List<Segment>,
    val durationInMinutes: Int?,
    val distanceInKM: Double?,
    val order: Int?
) {
    data class Position(val name: String, val coordinate: CoordinateApplicationModel)

    data class PriceRange(
        val name: String?,
        val currency: String,
        val price: Double,
        val minPrice: Double?,
        val maxPrice: Double?,
        val data: String?
    )

    /**
     * One leg of the route; its duration and distance are required here, though optional on the
     * whole route.
     */
    data class Segment(
        val vehicle: TransportMode,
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
        val isPreferred: Boolean?
    )
}
