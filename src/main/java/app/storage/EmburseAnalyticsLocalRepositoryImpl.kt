/*
 * Saves analytics events to a local database, reads them back and deletes them.
 * EmburseAnalyticsMapper converts between enterprise models and storage rows in both directions,
 * and each method wraps a single DAO call.
 */
package app.storage

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.emburseAnalytics.EmburseAnalyticsModel
import com.ixsatix.travel.enterprise.repository.emburseAnalytics.EmburseAnalyticsLocalRepository
import com.ixsatix.travel.storage.db.emburseAnalytics.EmburseAnalyticsDatabase
import com.ixsatix.travel.storage.mapper.EmburseAnalyticsMapper
import javax.inject.Inject

class EmburseAnalyticsLocalRepositoryImpl @Inject constructor(
    val database: EmburseAnalyticsDatabase,
    val eventMapper: EmburseAnalyticsMapper
) : EmburseAnalyticsLocalRepository {

    override fun save(events: List<EmburseAnalyticsModel>): Completable {
        return database.emburseAnalyticsDao().insertUnsavedEvents(events.map { eventMapper.toStorage(it) })
    }

    override fun getAllUnsentEvents(): Single<List<EmburseAnalyticsModel>> {
        // Stored rows that the mapper turns into null are skipped, so the result can be shorter
        // than the table. The order follows the list the DAO returns.
        return database.emburseAnalyticsDao().getUnsavedEvents().map { storedEvents ->
            storedEvents.fold(mutableListOf<EmburseAnalyticsModel>()) { result, storedEvent ->
                result.apply { eventMapper.toEnterprise(storedEvent)?.let(result::add) }
            }
        }
    }

    override fun deleteAllUnsentEvents(): Completable {
        return database.emburseAnalyticsDao().deleteUnsavedEvents()
    }
}
