/*
 * Reads the SyneTor entry for one loyalty program category from local storage, taking the category
 * wrapped in the nested Params type.
 */
package app.loyalty

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramCategoryType
import com.ixsatix.travel.enterprise.repository.syneTor.SyneTorLocalRepository
import io.reactivex.Single
import javax.inject.Inject

class GetCategorySyneTorUseCase @Inject constructor(val localRepository: SyneTorLocalRepository, threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread) : SingleUseCase<com.ixsatix.travel.enterprise.model.syneTor.SyneTorModel, Any>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: Any?): Single<com.ixsatix.travel.enterprise.model.syneTor.SyneTorModel> {
        // A null params becomes an error Single rather than a thrown exception, while a value of
        // another type still throws ClassCastException at build time.
        val categoryParams = params as Params?
        return if (categoryParams == null) Single.error(NullPointerException("GetCategorySyneTorUseCase category params can't be null")) else localRepository.getCategorySyneTor(categoryParams.category)
    }

    data class Params(val category: LoyaltyProgramCategoryType)
}
