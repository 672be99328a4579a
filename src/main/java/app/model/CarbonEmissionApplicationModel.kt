/*
 * Holds a tonnes figure, three Double counts, and a URL string.
 */
package app.model

data class CarbonEmissionApplicationModel(
    val tonnes: Double,
    val homesPowered: Double,
    val treesPlanted: Double,
    val plasticBags: Double,
    val url: String
)
