/*
 * Local storage for loyalty program memberships, kept as two separate sets: saved memberships and
 * unsaved ones, each with a list, a by-id lookup, save and delete. By-id lookups return an
 * Optional inside the Single, which lets a missing id come back as an empty value rather than an
 * error. Only saved memberships offer a batch save.
 */
package com.ixsatix.travel.enterprise.repository.syneTor

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import com.ixsatix.travel.enterprise.model.syneTor.UnsavedLoyaltyProgramMembershipModel
import java.util.Optional

interface LoyaltyProgramMembershipsLocalRepository {
    fun getLoyaltyProgramMemberships(): Single<List<LoyaltyProgramMembershipModel>>
    fun getLoyaltyProgramMembershipById(id: String): Single<Optional<LoyaltyProgramMembershipModel>>
    fun saveLoyaltyProgramMembership(membership: LoyaltyProgramMembershipModel): Completable
    fun saveLoyaltyProgramMemberships(memberships: List<LoyaltyProgramMembershipModel>): Completable
    fun deleteLoyaltyProgramMembership(id: String): Completable

    fun getUnsavedLoyaltyProgramMemberships(): Single<List<UnsavedLoyaltyProgramMembershipModel>>
    fun getUnsavedLoyaltyProgramMembershipById(id: String): Single<Optional<UnsavedLoyaltyProgramMembershipModel>>
    fun saveUnsavedLoyaltyProgramMembership(membership: UnsavedLoyaltyProgramMembershipModel): Completable
    fun deleteUnsavedLoyaltyProgramMembership(id: String): Completable
}
