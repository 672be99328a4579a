package app.loyalty

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import com.ixsatix.travel.enterprise.repository.syneTor.LoyaltyProgramMembershipsLocalRepository
import com.ixsatix.travel.enterprise.repository.syneTor.LoyaltyProgramMembershipsRemoteRepository
import io.reactivex.Single
import javax.inject.Inject

/**
 * Emits the server's membership list. The local query runs first only as a gate: its list is
 * ignored, and if it fails the chain ends with that error before the remote call is made.
 */
class GetUnsavedMembershipsUseCase @Inject constructor(
    val localRepository: LoyaltyProgramMembershipsLocalRepository,
    val remoteRepository: LoyaltyProgramMembershipsRemoteRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<List<LoyaltyProgramMembershipModel>, Unit>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseSingle(params: Unit?): Single<List<LoyaltyProgramMembershipModel>> {
        return localRepository.getUnsavedLoyaltyProgramMemberships()
            .flatMap { remoteRepository.getLoyaltyProgramMemberships() }
    }
}
