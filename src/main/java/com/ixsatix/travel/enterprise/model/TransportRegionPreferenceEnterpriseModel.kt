/*
 * Pairs a region name with its list of transport option filters.
 */
package com.ixsatix.travel.enterprise.model

data class TransportRegionPreferenceEnterpriseModel(
    val region: String,
    val transportPreferences: List<TransportOptionFilterEnterpriseModel>
)
