/*
 * Loads the stored recent location searches for one search type and emits them as display items
 * ordered by index. The repository's Single of enterprise models is mapped through
 * RecentLocationMapper, and the executors are passed on to the SingleUseCase base class.
 */
package app.recentlocation

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.model.RecentLocationSearchEnterpriseModel.RecentPlaceSearchType
import com.ixsatix.travel.enterprise.repository.recentLocationSearch.RecentLocationSearchRepository
import javax.inject.Inject
import io.reactivex.Single

class GetRecentLocationSearchUseCase @Inject constructor(
    private val repository: RecentLocationSearchRepository,
    private val mapper: RecentLocationMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<List<RecentLocationItem>, GetRecentLocationSearchUseCase.Params>(threadExecutor, postExecutionThread) {

    data class Params(
        val searchLocationType: RecentPlaceSearchType,
    )

    override fun buildUseCaseSingle(params: Params?): Single<List<RecentLocationItem>> {
        return when (params) {
            // Null params become an error Single instead of a thrown exception, so the failure
            // reaches subscribers through onError.
            null -> Single.error(IllegalStateException("GetRecentLocationSearchUseCase : null params"))
            else -> repository.getBySearchType(params.searchLocationType).map { mapper.toRecentLocationItems(it) }
        }
    }
}
