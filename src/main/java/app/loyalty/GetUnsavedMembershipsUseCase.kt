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
 * Emits the server's membership list, stored locally, when no local change awaits its sync; an empty
 * list otherwise (or when the fetch fails). If the local query fails the chain ends with that error.
 */
class GetUnsavedMembershipsUseCase @Inject constructor(
    val localRepository: LoyaltyProgramMembershipsLocalRepository,
    val remoteRepository: LoyaltyProgramMembershipsRemoteRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<List<LoyaltyProgramMembershipModel>, Unit>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseSingle(params: Unit?): Single<List<LoyaltyProgramMembershipModel>> {
        return localRepository.getUnsavedLoyaltyProgramMemberships()
            .flatMap(GetMembershipsFallbackFunction(this))
    }
}
