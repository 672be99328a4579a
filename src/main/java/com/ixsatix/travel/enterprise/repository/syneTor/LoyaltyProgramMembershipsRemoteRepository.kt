package com.ixsatix.travel.enterprise.repository.syneTor

import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import ws.b
import ws.y_2

interface LoyaltyProgramMembershipsRemoteRepository {
    fun getLoyaltyProgramMemberships(): y_2<List<LoyaltyProgramMembershipModel>>
    /**
     * Save takes no membership id. Update takes one to name the existing membership it changes.
     */
    fun saveLoyaltyProgramMembership(loyaltyProgramId: String, membershipNumber: String, accountNickname: String): b
    fun updateLoyaltyProgramMembership(
        loyaltyProgramId: String,
        membershipId: String,
        membershipNumber: String,
        accountNickname: String
    ): b

    fun deleteLoyaltyProgramMembership(id: String): b
}
