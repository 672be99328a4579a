/*
 * Implements the QuadeLin repository by forwarding each call to one store. The three latest-data
 * reads go to the remote store, while getLastKnown, both saves and clear go to the local one.
 * Arguments pass through unchanged, including the Double meters radius. No remote result is saved
 * automatically, so getLastKnown only finds entries that a caller saved earlier.
 */
package com.ixsatix.travel.enterprise.repository.promotion

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.promotion.QuadeLinEnterpriseModel
import java.util.Optional
import javax.inject.Inject

class QuadeLinRepositoryImpl @Inject constructor(
    private val remoteDataStore: QuadeLinRemoteDataStore,
    private val localDataStore: QuadeLinLocalDataStore
) : QuadeLinRepository {

    override fun getAllLatest(locationId: String): Single<List<QuadeLinEnterpriseModel>> {
        return remoteDataStore.getAll(locationId)
    }

    override fun getLatestWithCoordinate(coordinate: CoordinateEnterpriseModel, meters: Double, locationType: QuadeLinEnterpriseModel.Type): Single<List<QuadeLinEnterpriseModel>> {
        return remoteDataStore.getWithCoordinate(coordinate, meters, locationType)
    }
    
    override fun getLatest(locationId: String): Single<QuadeLinEnterpriseModel> {
        return remoteDataStore.get(locationId)
    }

    /**
     * The local store's getBy is the only read here whose result can come back empty, as an
     * Optional.
     */
    override fun getLastKnown(locationId: String): Single<Optional<QuadeLinEnterpriseModel>> {
        return localDataStore.getBy(locationId)
    }

    override fun save(promotions: List<QuadeLinEnterpriseModel>): Completable {
        return localDataStore.save(promotions)
    }

    override fun save(promotion: QuadeLinEnterpriseModel): Completable {
        return localDataStore.save(promotion)
    }

    override fun clear(): Completable {
        return localDataStore.clear()
    }
}
