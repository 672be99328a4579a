/*
 * Holds a carbon emission figure in tonnes, three comparison figures and a URL, all required.
 */
package app.flight.model

data class CarbonEmissionPresentationModel(
    val tonnes: Double,
    val homesPowered: Double,
    val treesPlanted: Double,
    val plasticBags: Double,
    val url: String
)
