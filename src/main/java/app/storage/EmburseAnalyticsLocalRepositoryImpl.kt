package app.storage

import com.ixsatix.travel.enterprise.model.emburseAnalytics.EmburseAnalyticsModel
import com.ixsatix.travel.enterprise.repository.emburseAnalytics.EmburseAnalyticsLocalRepository
import com.ixsatix.travel.storage.db.emburseAnalytics.EmburseAnalyticsDatabase
import com.ixsatix.travel.storage.mapper.EmburseAnalyticsMapper
import javax.inject.Inject

class EmburseAnalyticsLocalRepositoryImpl @Inject constructor(
    private val database: EmburseAnalyticsDatabase,
    private val eventMapper: EmburseAnalyticsMapper
) : EmburseAnalyticsLocalRepository {

    /**
     * Each event is mapped to its storage form before the insert; an empty list inserts nothing.
     */
    override fun save(events: List<EmburseAnalyticsModel>): ws.b {
        return database.emburseAnalyticsDao().insertUnsavedEvents(events.map { eventMapper.toStorage(it) })
    }

    override fun getAllUnsentEvents(): ws.y_2<List<EmburseAnalyticsModel>> {
        // Rows the mapper returns null for are dropped, so the list can be shorter than the stored
        // rows.
        return lt.k_2(database.emburseAnalyticsDao().getUnsavedEvents()) { storedEvents ->
            storedEvents.fold(mutableListOf<EmburseAnalyticsModel>()) { result, storedEvent ->
                result.apply { eventMapper.toEnterprise(storedEvent)?.let(result::add) }
            }
        }
    }

    override fun deleteAllUnsentEvents(): ws.b {
        return database.emburseAnalyticsDao().deleteUnsavedEvents()
    }
}
