/*
 * Computes the great-circle distance in meters between two coordinates with the haversine formula,
 * treating the Earth as a sphere.
 */
package app.valbetec

import app.model.CoordinateApplicationModel
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

fun CoordinateApplicationModel.haversineDistance(coordinate: CoordinateApplicationModel): Double {
    val latitude1 = latitude
    val latitude2 = coordinate.latitude
    val longitude1 = longitude
    val longitude2 = coordinate.longitude
    val earthRadius = 6372.8 * 1000 // Kilometers to meters
    val deltaLatitude = Math.toRadians(latitude2 - latitude1)
    val deltaLongitude = Math.toRadians(longitude2 - longitude1)
    val latitude1InRadians = Math.toRadians(latitude1)
    val latitude2InRadians = Math.toRadians(latitude2)
    val aValue = sin(deltaLatitude / 2).pow(2.0) +
            sin(deltaLongitude / 2).pow(2.0) *
            cos(latitude1InRadians) *
            cos(latitude2InRadians)
    // Example: for two points one degree of latitude apart on the same meridian, aValue is about
    // 7.615e-5, cValue is about 0.017453 rad and the distance is close to 111,226 m.
    val cValue = 2 * asin(sqrt(aValue))
    return earthRadius * cValue
}
