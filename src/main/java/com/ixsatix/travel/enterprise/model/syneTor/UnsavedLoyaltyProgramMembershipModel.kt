/*
 * Marks one membership id as new, updated or to be deleted.
 */
package com.ixsatix.travel.enterprise.model.syneTor

data class UnsavedLoyaltyProgramMembershipModel(
    val id: String,
    val state: UnsavedState
) {
    enum class UnsavedState { New, Update, Delete }
}
