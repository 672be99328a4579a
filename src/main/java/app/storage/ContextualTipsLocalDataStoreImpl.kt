/*
 * Reads and writes contextual tips in a local database as Rx types, with the mapper converting
 * between stored rows and enterprise models. Each operation is deferred, so the database work runs
 * only on subscription, again on every subscription, and on the subscribing thread.
 */
package app.storage

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.ContextualTipEnterpriseModel
import com.ixsatix.travel.enterprise.repository.contextualTips.ContextualTipsLocalDataStore
import com.ixsatix.travel.storage.db.contextualTip.ContextualTipDatabase
import com.ixsatix.travel.storage.mapper.ContextualTipMapper
import java.util.concurrent.Callable
import javax.inject.Inject

class ContextualTipsLocalDataStoreImpl @Inject constructor(database: ContextualTipDatabase,
                                                           mapper: ContextualTipMapper) : ContextualTipsLocalDataStore {
    val database: ContextualTipDatabase = database
    val mapper: ContextualTipMapper = mapper

    /**
     * Rows the mapper turns into null are dropped, so the result may be shorter than the table or
     * empty; getBy filters the same way.
     */
    override fun getAll(): Single<List<ContextualTipEnterpriseModel>> = Single.defer(Callable {
        Single.just(database.contextualTipDao().getAllContextualTips().mapNotNull {
            mapper.toEnterpriseModel(it)
        })

    })

    override fun getBy(timelineItemId: String): Single<List<ContextualTipEnterpriseModel>> = Single.defer(Callable {
        Single.just(database.contextualTipDao().getContextualTipsByTimelineItemId(timelineItemId).mapNotNull {
            mapper.toEnterpriseModel(it)
        })

    })

    /**
     * Models that map to null are skipped before the insert; an empty input still calls the insert
     * with an empty list.
     */
    override fun save(contextualTips: List<ContextualTipEnterpriseModel>): Completable = Completable.defer(Callable {
        val tips = contextualTips.mapNotNull { mapper.toStorageModel(it) }
        database.contextualTipDao().insertContextualTips(ArrayList(tips))
        Completable.complete()

    })

    override fun clear(): Completable = Completable.defer(ClearDatabaseCallable(this))

}
