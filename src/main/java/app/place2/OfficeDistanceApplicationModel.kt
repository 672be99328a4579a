/*
 * Pairs an office name with its distance, held as an enterprise-layer distance model.
 */
package app.place2

import com.ixsatix.travel.enterprise.model.DistanceEnterpriseModel

data class OfficeDistanceApplicationModel(
    val name: String,
    val distance: DistanceEnterpriseModel
)
