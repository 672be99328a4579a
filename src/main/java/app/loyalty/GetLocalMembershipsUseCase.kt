/*
 * Returns the loyalty program memberships held in local storage without any remote call; params is
 * ignored.
 */
package app.loyalty

import logging.Logger
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.syneTor.LoyaltyProgramMembershipsLocalRepository
import io.reactivex.Single
import javax.inject.Inject

class GetLocalMembershipsUseCase @Inject constructor(val localRepository: LoyaltyProgramMembershipsLocalRepository, threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread) : SingleUseCase<List<com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel>, Any>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: Any?): Single<List<com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel>> {
        // The log entry is written each time the use case builds its Single, before the repository
        // is asked for the read.
        Logger.log("ZaldaLin - GetLocalMemberships - Get Local")
        return localRepository.getLoyaltyProgramMemberships()
    }
}
