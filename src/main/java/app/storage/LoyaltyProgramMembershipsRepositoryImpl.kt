/*
 * Reads and writes loyalty program memberships, and a separate set of pending membership records,
 * through the loyalty program DAO of the syneTor database. Reads take only the first list a DAO
 * stream emits and fall back to an empty list or an empty Optional, so each returned Single ends
 * after one value. Saved memberships pass through the mapper in both directions, while pending
 * records copy only id and state by hand. Saving a pending record first reads the one stored for
 * that id and merges the two states before writing.
 */
package app.storage

import app.data.UnsavedZaldaLinEntity
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import com.ixsatix.travel.enterprise.model.syneTor.UnsavedLoyaltyProgramMembershipModel
import com.ixsatix.travel.enterprise.model.syneTor.UnsavedLoyaltyProgramMembershipModel.UnsavedState
import com.ixsatix.travel.enterprise.repository.syneTor.LoyaltyProgramMembershipsLocalRepository
import com.ixsatix.travel.storage.db.syneTor.SyneTorDatabase
import com.ixsatix.travel.storage.mapper.LoyaltyProgramMembershipMapper
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Optional

class LoyaltyProgramMembershipsRepositoryImpl constructor(
    val syneTorDatabase: SyneTorDatabase,
    val membershipsMapper: LoyaltyProgramMembershipMapper
) : LoyaltyProgramMembershipsLocalRepository {

    /**
     * Rows the mapper returns null for are dropped; if the stream completes without emitting, the
     * result is an empty list.
     */
    override fun getLoyaltyProgramMemberships(): Single<List<LoyaltyProgramMembershipModel>> {
        return syneTorDatabase.loyaltyProgramDao()
            .getAllLoyaltyProgramMemberships()
            .map { storedMemberships ->
                storedMemberships.mapNotNull { membershipsMapper.toEnterpriseModel(it) }
            }.first(emptyList())
    }

    /**
     * The delete finishes before the insert is subscribed, and a failed delete skips the insert.
     * The mapping to storage models runs when this method is called, not on subscription.
     * Both run in one transaction: no reader finds the store emptied, and a disposal can't stop
     * the insert after the delete.
     */
    override fun saveLoyaltyProgramMemberships(memberships: List<LoyaltyProgramMembershipModel>): Completable {
        val replace = syneTorDatabase.loyaltyProgramDao().deleteAllLoyaltyProgramMemberships()
            .andThen(syneTorDatabase.loyaltyProgramDao().insertLoyaltyProgramMemberships(memberships.map {
                membershipsMapper.toStorageModel(it)
            }))
        // blockingAwait runs the whole replace on the subscribing thread inside runInTransaction;
        // an error from either step is rethrown there and reaches the subscriber through
        // fromAction.
        return Completable.fromAction { syneTorDatabase.runInTransaction(Runnable { replace.blockingAwait() }) }
    }

    /**
     * The model is mapped when this method is called, not on subscription.
     */
    override fun saveLoyaltyProgramMembership(membership: LoyaltyProgramMembershipModel): Completable {
        return syneTorDatabase.loyaltyProgramDao()
            .insertLoyaltyProgramMembership(membershipsMapper.toStorageModel(membership))
    }

    override fun deleteLoyaltyProgramMembership(membershipId: String): Completable {
        return syneTorDatabase.loyaltyProgramDao().deleteLoyaltyProgramMembershipById(membershipId)
    }

    override fun getLoyaltyProgramMembershipById(id: String): Single<Optional<LoyaltyProgramMembershipModel>> {
        return syneTorDatabase.loyaltyProgramDao()
            .getLoyaltyProgramMembershipsById(id)
            .map {
                // With no matching row the mapper receives null; a null from the mapper becomes an
                // empty Optional, as does a stream that completes without emitting.
                Optional.ofNullable(membershipsMapper.toEnterpriseModel(it.firstOrNull()))
            }
            .first(Optional.ofNullable(null))
    }

    override fun getUnsavedLoyaltyProgramMemberships(): Single<List<UnsavedLoyaltyProgramMembershipModel>> {
        return syneTorDatabase.loyaltyProgramDao().getAllUnsavedLoyaltyProgramMemberships()
            .map { unsavedMemberships ->
                unsavedMemberships.map {
                    // Pending records need no mapper: only id and state are copied.
                    UnsavedLoyaltyProgramMembershipModel(
                        id = it.id,
                        state = it.state
                    )
                }
            }
            .first(emptyList())
    }

    override fun getUnsavedLoyaltyProgramMembershipById(id: String): Single<Optional<UnsavedLoyaltyProgramMembershipModel>> {
        return syneTorDatabase.loyaltyProgramDao().getUnsavedLoyaltyProgramMembershipsById(id)
            .map {
                Optional.ofNullable(
                    it.firstOrNull()?.let { stored ->
                        UnsavedLoyaltyProgramMembershipModel(
                            id = stored.id,
                            state = stored.state
                        )
                    }
                )
            }
            .first(Optional.ofNullable(null))
    }

    override fun deleteUnsavedLoyaltyProgramMembership(id: String): Completable {
        return syneTorDatabase.loyaltyProgramDao().deleteUnsavedLoyaltyProgramMembershipById(id)
    }

    override fun saveUnsavedLoyaltyProgramMembership(membership: UnsavedLoyaltyProgramMembershipModel): Completable {
        // Only the first list read for this id is used; if the stream emits nothing, the empty
        // default sends the save to the insert branch.
        return syneTorDatabase.loyaltyProgramDao()
            .getUnsavedLoyaltyProgramMembershipsById(membership.id).first(emptyList()).flatMapCompletable { existingMemberships ->
                if (existingMemberships.isEmpty()) {
                    // With nothing stored for this id, the incoming state is written as is, even
                    // Delete.
                    syneTorDatabase.loyaltyProgramDao().insertUnsavedLoyaltyProgramMembership(
                        UnsavedZaldaLinEntity(
                            id = membership.id,
                            state = membership.state
                        )
                    )
                } else {
                    // A membership still stored as New is dropped on delete and otherwise stays New.
                    when (existingMemberships.first().state) {
                        UnsavedState.New -> if (membership.state == UnsavedState.Delete) {
                            syneTorDatabase.loyaltyProgramDao().deleteUnsavedLoyaltyProgramMembershipById(membership.id)
                        } else {
                            syneTorDatabase.loyaltyProgramDao().insertUnsavedLoyaltyProgramMembership(
                                UnsavedZaldaLinEntity(
                                    id = membership.id,
                                    state = UnsavedState.New
                                )
                            )
                        }
                        else -> {
                            // For any stored state other than New the incoming state is written,
                            // e.g. stored Delete with incoming New writes New.
                            syneTorDatabase.loyaltyProgramDao().insertUnsavedLoyaltyProgramMembership(
                                UnsavedZaldaLinEntity(
                                    id = membership.id,
                                    state = membership.state
                                )
                            )
                        }
                    }

                }
            }
    }
}
