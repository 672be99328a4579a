/*
 * Serializable record of a chosen location, holding its text, its coordinate and an address that
 * may be null.
 */
package app.search

import app.flight.model.AddressPresentationModel
import app.flight.model.CoordinatePresentationModel
import java.io.Serializable

data class SearchLocationModel(
    val location: String,
    val coordinate: CoordinatePresentationModel,
    val address: AddressPresentationModel?
) : Serializable
