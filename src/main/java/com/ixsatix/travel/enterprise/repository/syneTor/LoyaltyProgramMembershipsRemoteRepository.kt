/*
 * Remote membership calls: list all, create from a program id, membership number and nickname,
 * update (which also needs the membership id), and delete by id. Create and update return no
 * record, only completion.
 */
package com.ixsatix.travel.enterprise.repository.syneTor

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel

interface LoyaltyProgramMembershipsRemoteRepository {
    fun getLoyaltyProgramMemberships(): Single<List<LoyaltyProgramMembershipModel>>
    fun saveLoyaltyProgramMembership(loyaltyProgramId: String, membershipNumber: String, accountNickname: String): Completable
    fun updateLoyaltyProgramMembership(
        loyaltyProgramId: String,
        membershipId: String,
        membershipNumber: String,
        accountNickname: String
    ): Completable

    fun deleteLoyaltyProgramMembership(id: String): Completable
}
