/*
 * Pairs a location name with its coordinate presentation model.
 */
package app.transport.ground

import app.flight.model.CoordinatePresentationModel

data class PrireTroLocationPresentationModel(
    val name: String,
    val coordinate: CoordinatePresentationModel
)
