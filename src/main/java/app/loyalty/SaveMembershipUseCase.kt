/*
 * Saves one loyalty membership on the server and, if that call fails, falls back to the local
 * repository together with a pending-change marker. Whether the membership has an id decides both
 * paths. With an id, the server gets an update and the marker state is Update. Without one, the
 * server gets a create, while the local fallback assigns a random UUID that the stored copy and
 * its marker share.
 */
package app.loyalty

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import com.ixsatix.travel.enterprise.model.syneTor.UnsavedLoyaltyProgramMembershipModel
import com.ixsatix.travel.enterprise.model.syneTor.UnsavedLoyaltyProgramMembershipModel.UnsavedState.New
import com.ixsatix.travel.enterprise.model.syneTor.UnsavedLoyaltyProgramMembershipModel.UnsavedState.Update
import com.ixsatix.travel.enterprise.repository.syneTor.LoyaltyProgramMembershipsLocalRepository
import com.ixsatix.travel.enterprise.repository.syneTor.LoyaltyProgramMembershipsRemoteRepository
import com.ixsatix.travel.enterprise.utils.RandomIdProvider
import io.reactivex.Completable
import javax.inject.Inject

class SaveMembershipUseCase @Inject constructor(
    private val localRepository: LoyaltyProgramMembershipsLocalRepository,
    private val remoteRepository: LoyaltyProgramMembershipsRemoteRepository,
    private val randomIdProvider: RandomIdProvider,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<LoyaltyProgramMembershipModel>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseCompletable(params: LoyaltyProgramMembershipModel?): Completable {

        // When the remote call fails, the membership is kept locally and marked for a later sync
        fun onErrorReturn(membership: LoyaltyProgramMembershipModel): Completable {
            // A present id means the server already knows this membership, so the pending change
            // is an Update; a null id yields New.
            val state = membership.id
                ?.let { Update } ?: New
            // For example, a membership with a null id gets a fresh UUID here, is stored under
            // that UUID, and its marker carries the same UUID with state New.
            val id = membership.id
                ?: randomIdProvider.getRandomStringUUID()

            val membershipCopy = membership.copy(id = id)
            return localRepository
                .saveLoyaltyProgramMembership(membershipCopy)
                .andThen(Completable.fromCallable {
                    localRepository.saveUnsavedLoyaltyProgramMembership(
                        UnsavedLoyaltyProgramMembershipModel(
                            id = id,
                            state = state
                        )
                    )
                })
        }

        // A null membership fails at once without touching either repository.
        if (params == null) {
            return Completable.error(Throwable("Can't save null LoyaltyProgramMembership"))
        }
        // The id chooses the remote call: non-null means update by that id, null means create from
        // number and program fields only.
        val completable = params.id
            ?.let { id ->
                remoteRepository.updateLoyaltyProgramMembership(
                    membershipId = id,
                    membershipNumber = params.membershipNumber,
                    loyaltyProgramId = params.loyaltyProgramId,
                    loyaltyProgramName = params.loyaltyProgramName
                )
            } ?: remoteRepository.saveLoyaltyProgramMembership(params.membershipNumber,
                loyaltyProgramId = params.loyaltyProgramId, loyaltyProgramName = params.loyaltyProgramName
            )

        // Any remote error is replaced by the local fallback, so callers see an error only if that
        // fallback fails.
        return completable.onErrorResumeNext{
            onErrorReturn(params)
        }
    }
}
