/*
 * Holds one loyalty membership: name, number and category are always set, while ids, company and
 * logo URL may be null.
 */
package com.ixsatix.travel.enterprise.model.syneTor

data class LoyaltyProgramMembershipModel(
    val id: String?,
    val loyaltyProgramId: String?,
    val loyaltyProgramName: String,
    val loyaltyProgramCompany: String?,
    val membershipNumber: String,
    val category: LoyaltyProgramCategoryType,
    val logoUrl: String?
)
