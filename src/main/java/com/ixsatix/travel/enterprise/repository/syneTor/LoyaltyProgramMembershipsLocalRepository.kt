package com.ixsatix.travel.enterprise.repository.syneTor

import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import com.ixsatix.travel.enterprise.model.syneTor.UnsavedLoyaltyProgramMembershipModel
import java.util.Optional
import ws.b
import ws.y_2

/**
 * Keeps saved memberships and unsaved ones under separate models and methods, each addressed by a
 * string id.
 */
interface LoyaltyProgramMembershipsLocalRepository {
    fun getLoyaltyProgramMemberships(): y_2<List<LoyaltyProgramMembershipModel>>
    /**
     * Wraps the result in Optional so that an absent id can be reported as empty.
     */
    fun getLoyaltyProgramMembershipById(id: String): y_2<Optional<LoyaltyProgramMembershipModel>>
    fun saveLoyaltyProgramMembership(membership: LoyaltyProgramMembershipModel): b
    fun saveLoyaltyProgramMemberships(memberships: List<LoyaltyProgramMembershipModel>): b
    fun deleteLoyaltyProgramMembership(id: String): b

    fun getUnsavedLoyaltyProgramMemberships(): y_2<List<UnsavedLoyaltyProgramMembershipModel>>
    fun getUnsavedLoyaltyProgramMembershipById(id: String): y_2<Optional<UnsavedLoyaltyProgramMembershipModel>>
    fun saveUnsavedLoyaltyProgramMembership(membership: UnsavedLoyaltyProgramMembershipModel): b
    fun deleteUnsavedLoyaltyProgramMembership(id: String): b
}
