/*
 * When Single.defer calls it, reads the recent location searches of one type from the store's DAO,
 * maps them to enterprise models, and returns them sorted by index in an already resolved Single.
 */
package app.storage

import com.ixsatix.travel.enterprise.model.RecentLocationSearchEnterpriseModel
import io.reactivex.Single
import java.util.concurrent.Callable

class RecentLocationSearchQueryCallable(
    val recentLocationSearchLocalDataStoreImpl: RecentLocationSearchLocalDataStoreImpl,
    val type: Int
) : Callable<Single<List<RecentLocationSearchEnterpriseModel>>> {

    override fun call(): Single<List<RecentLocationSearchEnterpriseModel>> {
        val recentLocationSearches =
            recentLocationSearchLocalDataStoreImpl.database.recentLocationSearchesDao()
                .getRecentLocationSearchByType(type)
        val enterpriseModels: List<RecentLocationSearchEnterpriseModel> =
            recentLocationSearchLocalDataStoreImpl.mapper.run {
                // A null query result and a null mapping both become an empty list, so once the
                // query and mapping return without throwing, the Single succeeds with a list.
                if (recentLocationSearches == null) {
                    listOf()
                } else {
                    toEnterpriseModel(recentLocationSearches) ?: listOf()
                }
            }
        return Single.just(
            enterpriseModels.sortedWith(RecentLocationSearchLocalDataStoreImpl.RecentLocationSearchComparator())
        )
    }
}
