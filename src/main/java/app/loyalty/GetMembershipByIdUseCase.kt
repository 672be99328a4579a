/*
 * Looks up one loyalty program membership by id in local storage and returns the
 * java.util.Optional the repository supplies.
 */
package app.loyalty

import logging.Logger
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.syneTor.LoyaltyProgramMembershipsLocalRepository
import io.reactivex.Single
import javax.inject.Inject

class GetMembershipByIdUseCase @Inject constructor(val localRepository: LoyaltyProgramMembershipsLocalRepository, threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread) : SingleUseCase<java.util.Optional<com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel>, Any>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: Any?): Single<java.util.Optional<com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel>> {
        // params must be the id string: null and empty both become an error Single with the same
        // message, while a non-String value throws ClassCastException.
        val membershipModel = params as String?
        return if (membershipModel == null || membershipModel.isEmpty()) Single.error(NullPointerException("Can't find a membership with null identifier")) else {
            Logger.log("ZaldaLin - GetMembershipById - Doing Local Get by Id")
            localRepository.getLoyaltyProgramMembershipById(membershipModel)
        }
    }
}
