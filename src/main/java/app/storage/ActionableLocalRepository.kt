/*
 * Reads, writes and clears stored minovo through the actionable DAO, converting rows to and from
 * enterprise models with the injected mapper. Each method wraps its DAO call in defer, so the
 * database is touched only when the returned Single or Completable is subscribed, and on whatever
 * thread that subscription runs. An exception thrown inside defer reaches the subscriber as an
 * error instead of being thrown to the caller.
 */
package app.storage

import app.data.ActionableEntity
import com.ixsatix.travel.enterprise.model.ActionableEnterpriseModel
import com.ixsatix.travel.enterprise.repository.minovo.TripItemMinovoLocalDatastore
import com.ixsatix.travel.storage.db.minovo.ActionableDatabase
import com.ixsatix.travel.storage.mapper.StorageMapper
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class ActionableLocalRepository @Inject constructor(
    val database: ActionableDatabase,
    val mapper: StorageMapper<ActionableEntity, ActionableEnterpriseModel>
) : TripItemMinovoLocalDatastore {
    override fun getAll(): Single<List<ActionableEnterpriseModel>> {
        // Rows the mapper maps to null are dropped, so the list can be shorter than the table.
        return Single.defer { Single.just(database.actionableDao().allMinovo) }
                .map { minovo ->
                    minovo.mapNotNullTo(mutableListOf(), { mapper.toEnterpriseModel(it) })
                }
    }

    /**
     * The cards of the trip item on day dayId at position dayIndex. Rows the mapper rejects are
     * dropped.
     */
    override fun getBy(tripItemId: String, dayId: Int, dayIndex: Int): Single<List<ActionableEnterpriseModel>> {
        return Single.defer { Single.just(database.actionableDao().getMinovoForTripItem(dayId, dayIndex, tripItemId)) }
                .map { minovo ->
                    minovo.mapNotNullTo(mutableListOf(), { mapper.toEnterpriseModel(it) })
                }
    }

    override fun save(minovo: List<ActionableEnterpriseModel>): Completable {
        return Completable.defer {
            // Models the mapper turns into null are skipped, so an empty list may be inserted when
            // none convert.
            database.actionableDao().insertMinovo(minovo.mapNotNull { mapper.toStorageModel(it) })
            Completable.complete()
        }
    }

    override fun clear(): Completable {
        // Nothing is deleted unless the returned Completable is subscribed.
        return Completable.defer {
            database.actionableDao().deleteAllMinovo()
            Completable.complete()
        }
    }
}
