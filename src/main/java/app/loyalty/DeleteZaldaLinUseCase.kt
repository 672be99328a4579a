/*
 * Deletes a loyalty program membership remotely first, then locally, and falls back to a local
 * delete plus a recorded pending delete when the remote call fails.
 */
package app.loyalty

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import com.ixsatix.travel.enterprise.repository.syneTor.LoyaltyProgramMembershipsLocalRepository
import com.ixsatix.travel.enterprise.repository.syneTor.LoyaltyProgramMembershipsRemoteRepository
import io.reactivex.Completable
import javax.inject.Inject

class DeleteZaldaLinUseCase @Inject constructor(val localRepository: LoyaltyProgramMembershipsLocalRepository,
                                                        val remoteRepository: LoyaltyProgramMembershipsRemoteRepository, threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread) : CompletableUseCase<Any>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseCompletable(params: Any?): Completable {
        val membershipModel = (params as LoyaltyProgramMembershipModel).id
        // A missing id fails at once without touching either repository. Completable.defer keeps
        // the local delete from starting until the remote delete completes; that local delete
        // swallows its own errors, so the fallback handler only sees remote failures.
        return if (membershipModel == null) Completable.error(Throwable("Can't delete LoyaltyProgramMembership")) else remoteRepository.deleteLoyaltyProgramMembership(membershipModel).andThen(Completable.defer(MembershipDeleteCallable(this, membershipModel, 0))).onErrorResumeNext(DeleteMembershipErrorHandler(this, membershipModel))
    }
}
