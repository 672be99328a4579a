/*
 * Stores recent location searches grouped by an int search type, mapping between enterprise and
 * storage models. Reads and deletes by type go through callables wrapped in Single.defer and
 * Completable.defer, and save and clear go through fromAction. As a result, every database access
 * waits until subscription and runs again on each one. Read results come back sorted by index
 * using the nested comparator.
 */
package app.storage

import app.di.DimenUtils
import com.ixsatix.travel.enterprise.model.RecentLocationSearchEnterpriseModel
import com.ixsatix.travel.enterprise.repository.recentLocationSearch.RecentLocationSearchLocalDataStore
import com.ixsatix.travel.storage.db.recentLocationSearches.RecentLocationSearchesDataBase
import com.ixsatix.travel.storage.mapper.RecentLocationSearchMapper
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class RecentLocationSearchLocalDataStoreImpl @Inject constructor(
    val database: RecentLocationSearchesDataBase,
    val mapper: RecentLocationSearchMapper
) : RecentLocationSearchLocalDataStore {

    override fun getBySearchType(type: Int): Single<List<RecentLocationSearchEnterpriseModel>> =
        Single.defer(RecentLocationSearchQueryCallable(this, type))

    override fun save(recentLocationSearches: List<RecentLocationSearchEnterpriseModel>): Completable {
        return Completable.fromAction {
            database.recentLocationSearchesDao().insertRecentLocationSearch(mapper.toStorageModel(recentLocationSearches))
        }
    }

    override fun deleteBySearchType(type: Int): Completable =
        Completable.defer(RecentLocationSearchDeleteCallable(this, type))

    override fun clear(): Completable =
        Completable.fromAction { database.recentLocationSearchesDao().deleteAllRecentLocationSearches() }

    /**
     * Entries that DimenUtils.compare treats as equal keep their query order, since sortedWith is
     * stable.
     */
    class RecentLocationSearchComparator : Comparator<RecentLocationSearchEnterpriseModel> {
        override fun compare(
            a: RecentLocationSearchEnterpriseModel,
            b: RecentLocationSearchEnterpriseModel
        ): Int {
            return DimenUtils.compare(a.index, b.index)
        }
    }
}
