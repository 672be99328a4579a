/*
 * Stores syneTor models in the syneTor database's loyalty program DAO and reads them back, either
 * as a whole list or by category, converting through two mappers. The Rx methods return streams
 * built from DAO calls. updateSyneTor is a suspend function that deletes and then inserts, and it
 * reports any exception as a failed Result instead of throwing.
 */
package app.storage

import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramCategoryType
import com.ixsatix.travel.enterprise.model.syneTor.SyneTorModel
import com.ixsatix.travel.enterprise.repository.syneTor.SyneTorLocalRepository
import com.ixsatix.travel.storage.db.syneTor.SyneTorDatabase
import com.ixsatix.travel.storage.mapper.LoyaltyProgramCategoryMapper
import com.ixsatix.travel.storage.mapper.SyneTorMapper
import io.reactivex.Completable
import io.reactivex.Single

class SyneTorRepositoryImpl(
    val syneTorDatabase: SyneTorDatabase,
    val syneTorMapper: SyneTorMapper,
    val categoryLocalMapper: LoyaltyProgramCategoryMapper
) : SyneTorLocalRepository {

    override fun getSyneTor(): Single<List<SyneTorModel>> {
        return syneTorDatabase.loyaltyProgramDao()
            .getAllSyneTor()
            .map { categoryPrograms ->
                categoryPrograms.mapNotNull {
                    // Entities the mapper returns null for are dropped; only the first emitted
                    // list is used, and a stream that ends without one gives an empty list.
                    syneTorMapper.toEnterpriseModel(it)
                }
            }.first(emptyList())
    }

    override fun saveSyneTor(syneTor: List<SyneTorModel>): Completable {
        return with(syneTorDatabase.loyaltyProgramDao()) {
            insertLoyaltyPrograms(
                syneTor.map {
                    syneTorMapper.toStorageModel(it)
                }
            )
        }
    }

    override suspend fun updateSyneTor(syneTor: List<SyneTorModel>): Result<Unit> {
        try {
            // The insert runs only after the delete returns normally; an exception from either
            // call becomes Result.failure instead of being thrown.
            syneTorDatabase.loyaltyProgramDao().deleteSyneTor()
            syneTorDatabase.loyaltyProgramDao().insertSyneTor(
                syneTor.map {
                    syneTorMapper.toStorageModel(it)
                }
            )
        } catch (e: Exception) {
            return Result.failure(e)
        }
        return Result.success(Unit)
    }

    /**
     * The category is queried by its storage string. With no emitted entity the result is
     * SyneTorModel(category, emptyList()); a null from the mapper throws inside map and errors the
     * Single.
     */
    override fun getCategorySyneTor(category: LoyaltyProgramCategoryType): Single<SyneTorModel> {
        return syneTorDatabase.loyaltyProgramDao()
            .getLoyaltyProgramByCategory(categoryLocalMapper.toStorageString(category))
            .map { loyaltyProgramEntity ->
                syneTorMapper.toEnterpriseModel(loyaltyProgramEntity)!!
            }.first(SyneTorModel(category, emptyList()))
    }


    override fun deleteSyneTor(): Completable {
        return syneTorDatabase.loyaltyProgramDao().deleteAllSyneTor()
    }
}
