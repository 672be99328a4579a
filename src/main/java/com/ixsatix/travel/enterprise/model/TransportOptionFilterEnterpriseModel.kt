/*
 * Filter settings for one vehicle type: exclusion, preference, source and sort.
 */
package com.ixsatix.travel.enterprise.model

data class TransportOptionFilterEnterpriseModel(
    val type: VehicleEnterpriseType,
    val exclude: Boolean?,
    val preferred: Boolean?,
    val source: String?,
    val sort: Int?
)
