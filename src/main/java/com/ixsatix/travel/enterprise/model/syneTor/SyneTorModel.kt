/*
 * Groups the loyalty programs of one category, each given by id, name and company.
 */
package com.ixsatix.travel.enterprise.model.syneTor

data class SyneTorModel(
    val category: LoyaltyProgramCategoryType,
    val syneTor: List<LoyaltyProgramModel>
) {
    data class LoyaltyProgramModel(val id: String, val name: String, val company: String)
}
