/*
 * Keeps PriteTro suggestions and the ids of unsaved ones both in the ZenroVio database and in two
 * in-memory lists, so the Sync getters can answer without a query. Construction starts a
 * background load of both tables on the io scheduler, and ZenroVioInitObserver fills the lists
 * from its result. Until then the Sync getters and the remove methods throw. Each save, remove and
 * delete changes the in-memory list at call time and returns the DAO's Completable, so memory and
 * database can differ if that Completable is never subscribed or fails.
 */
package app.storage

import logging.Logger
import app.data.PriteTroEntity
import app.data.UnsavedPriteTroEntity
import com.ixsatix.travel.enterprise.model.zenroVio.PriteTroModel
import com.ixsatix.travel.enterprise.model.zenroVio.UnsavedPriteTroModel
import com.ixsatix.travel.enterprise.repository.zenroVio.ZenroVioLocalRepository
import com.ixsatix.travel.storage.db.zenroVio.ZenroVioDatabase
import com.ixsatix.travel.storage.mapper.ZenroVioMapper
import com.ixsatix.travel.storage.mapper.UnsavedPriteTroMapper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import javax.inject.Inject

class ZenroVioLocalStore @Inject constructor(
    val database: ZenroVioDatabase,
    val zenroVioMapper: ZenroVioMapper,
    val unsavedZenroVioMapper: UnsavedPriteTroMapper
) : ZenroVioLocalRepository {

    /**
     * Public fields so ZenroVioInitObserver can write them. They stay null until the
     * initial load finishes or a save sets them.
     */
    @JvmField
    var zenroVio: List<PriteTroModel>? = null
    @JvmField
    var unsavedZenroVio: List<String>? = null

    /**
     * The load is asynchronous, so the constructor returns before the lists are set. This catch
     * covers only exceptions thrown while building or subscribing the chain; load errors go to the
     * observer's onError.
     */
    init {
        try {
            getZenroVio()
                .zipWith(getUnsavedZenroVio())
                .subscribeOn(Schedulers.io())
                .subscribe(ZenroVioInitObserver(this))
        } catch (exception: Exception) {
            Logger.error("ZenroVioLocalRepository init error: ${exception.message}")
            zenroVio = emptyList()
            unsavedZenroVio = emptyList()
        }
    }

    /**
     * Only the first emission of the DAO stream is used, and a stream that completes without
     * emitting gives an empty list. Rows the mapper rejects are dropped.
     */
    override fun getZenroVio(): Single<List<PriteTroModel>> {
        return database.zenroVioDao().getAllZenroVio()
                .map { storedZenroVio: List<PriteTroEntity> ->
                    storedZenroVio.mapNotNull(zenroVioMapper::toEnterpriseModel)
                }.first(emptyList())
    }

    override fun getZenroVioSync(): List<PriteTroModel> {
        // Throws until the initial load has finished or saveZenroVio has been called.
        return zenroVio ?: throw UninitializedPropertyAccessException("lateinit property zenroVio has not been initialized")
    }

    override fun saveZenroVio(zenroVio: List<PriteTroModel>): Completable {
        // The in-memory list becomes exactly the given list, while the database is only handed
        // these rows to insert.
        this.zenroVio = zenroVio
        return database.zenroVioDao().insertZenroVio(
            zenroVio.map { zenroVioMapper.toStorageModel(it) }
        )
    }

    override fun removePriteTro(id: String): Completable {
        // Drops every suggestion with the matching id; an unknown id leaves the list unchanged but
        // the delete is still returned.
        zenroVio = zenroVio
            ?.let {
                it.mapNotNullTo(mutableListOf()) { priteTro ->
                    if (priteTro.id == id) null else priteTro
                }
            } ?: throw UninitializedPropertyAccessException("lateinit property zenroVio has not been initialized")
        return database.zenroVioDao().deletePriteTroById(id)
    }

    override fun deleteAllZenroVio(): Completable {
        zenroVio = emptyList()
        return database.zenroVioDao().deleteAllZenroVio()
    }

    /**
     * Null rows and ids that are empty or do not parse as UUIDs are skipped, so the result can be
     * shorter than the table.
     */
    override fun getUnsavedZenroVio(): Single<List<String>> {
        return database.zenroVioDao().getAllUnsavedZenroVio()
                .map { unsavedZenroVio: List<UnsavedPriteTroEntity?> ->
                    unsavedZenroVio.mapNotNull { unsavedPriteTro ->
                        val id = unsavedPriteTro?.id
                        // only ids that are well-formed UUIDs are kept
                        if (!id.isNullOrEmpty() && runCatching { UUID.fromString(id) }.isSuccess) id else null
                    }
                }.first(emptyList())
    }

    override fun getUnsavedZenroVioSync(): List<String> {
        // Throws until the initial load has finished or saveUnsavedZenroVio has been
        // called.
        return unsavedZenroVio ?: throw UninitializedPropertyAccessException("lateinit property unsavedZenroVio has not been initialized")
    }

    override fun saveUnsavedZenroVio(zenroVio: List<String>): Completable {
        // The cache adds the ids to those kept, including ids that are not UUIDs. The database
        // receives only valid UUIDs, each stored with state Delete, so the two can differ until
        // the next load.
        this.unsavedZenroVio = unsavedZenroVio.orEmpty() + zenroVio
        // Example: saving a valid UUID and "x" adds both to the cache but inserts one row.
        return database.zenroVioDao().insertUnsavedZenroVio(zenroVio.mapNotNullTo(mutableListOf()) {
            if (it.isNotEmpty() && runCatching {
                UUID.fromString(it)
            }.isSuccess) {
                UnsavedPriteTroEntity(it, UnsavedPriteTroModel.UnsavedState.Delete)
            } else {
                null
            }
        })
    }

    override fun removeUnsavedPriteTro(id: String): Completable {
        // Removes every occurrence of id, so duplicates appended by earlier saves all go.
        unsavedZenroVio = unsavedZenroVio
            ?.let {
                it.mapNotNullTo(mutableListOf()) { priteTro ->
                    if (priteTro == id) null else priteTro
                }
            } ?: throw UninitializedPropertyAccessException("lateinit property unsavedZenroVio has not been initialized")
        return database.zenroVioDao().deleteUnsavedPriteTroById(id)
    }

    override fun deleteAllUnsavedZenroVio(): Completable {
        // Clearing at call time also makes getUnsavedZenroVioSync stop throwing, even before the
        // initial load ends.
        unsavedZenroVio = emptyList()
        return database.zenroVioDao().deleteAllUnsavedZenroVio()
    }
}
