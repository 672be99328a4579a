/*
 * Pairs a latitude and longitude as Doubles, with no range check.
 */
package app.model

data class CoordinateApplicationModel(
    val latitude: Double,
    val longitude: Double
)
