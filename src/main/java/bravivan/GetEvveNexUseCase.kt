/*
 * Turns a list of request models into the list of enterprise models that the repository returns,
 * as a Single built through the SingleUseCase base with the given executor and post-execution
 * thread.
 */
package bravivan

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.model.evvenex.EvveNexRequestModel
import com.ixsatix.travel.enterprise.repository.evveNex.EvveNexRepository
import javax.inject.Inject
import io.reactivex.Single

class GetEvveNexUseCase @Inject constructor(
    private val evveNexRepository: EvveNexRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<List<com.ixsatix.travel.enterprise.model.evvenex.EvveNexEnterpriseModel>, GetEvveNexUseCase.Params>(threadExecutor, postExecutionThread) {

    data class Params(val list: List<EvveNexRequestModel>)

    override fun buildUseCaseSingle(params: Params?): Single<List<com.ixsatix.travel.enterprise.model.evvenex.EvveNexEnterpriseModel>> =
        when (params) {
            /**
             * Missing Params is reported as a Single that fails with IllegalArgumentException, so
             * the error reaches the subscriber and is not thrown to the caller.
             */
            null -> Single.error(IllegalArgumentException("GetEvveNexUseCase : null params"))
            else -> evveNexRepository.get(params.list)
        }
}
