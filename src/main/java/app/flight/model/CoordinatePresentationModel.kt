/*
 * Holds a latitude and longitude as doubles; the class is Serializable.
 */
package app.flight.model

import java.io.Serializable

data class CoordinatePresentationModel(
    val latitude: Double,
    val longitude: Double
) : Serializable
