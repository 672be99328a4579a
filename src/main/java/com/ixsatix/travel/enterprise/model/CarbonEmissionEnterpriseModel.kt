/*
 * Immutable holder of a tonnes figure, three other numeric measures and a URL.
 */
package com.ixsatix.travel.enterprise.model

data class CarbonEmissionEnterpriseModel(
    val tonnes: Double,
    val homesPowered: Double,
    val treesPlanted: Double,
    val plasticBags: Double,
    val url: String
)
