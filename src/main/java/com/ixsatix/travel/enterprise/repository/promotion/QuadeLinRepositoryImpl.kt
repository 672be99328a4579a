package com.ixsatix.travel.enterprise.repository.promotion

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.promotion.QuadeLinEnterpriseModel
import java.util.Optional
import javax.inject.Inject
import ws.b
import ws.y_2

/**
 * Calls to getLatestWithCoordinate, getLatest and getAllLatest go to the remote store, while
 * getLastKnown, save and clear use the local one. Remote results are never stored here, so a
 * caller must call save before getLastKnown can see them.
 */
class QuadeLinRepositoryImpl @Inject constructor(
    private val remoteDataStore: QuadeLinRemoteDataStore,
    private val localDataStore: QuadeLinLocalDataStore
) : QuadeLinRepository {

    override fun getAllLatest(locationId: String): y_2<List<QuadeLinEnterpriseModel>> {
        return remoteDataStore.getAll(locationId)
    }

    override fun getLatestWithCoordinate(coordinate: CoordinateEnterpriseModel, meters: Double, locationType: QuadeLinEnterpriseModel.Type): y_2<List<QuadeLinEnterpriseModel>> {
        return remoteDataStore.getWithCoordinate(coordinate, meters, locationType)
    }
    
    override fun getLatest(locationId: String): y_2<QuadeLinEnterpriseModel> {
        return remoteDataStore.get(locationId)
    }

    override fun getLastKnown(locationId: String): y_2<Optional<QuadeLinEnterpriseModel>> {
        return localDataStore.getBy(locationId)
    }

    override fun save(promotions: List<QuadeLinEnterpriseModel>): b {
        return localDataStore.save(promotions)
    }

    override fun save(promotion: QuadeLinEnterpriseModel): b {
        return localDataStore.save(promotion)
    }

    /**
     * Only local storage is cleared, and no remote call is made.
     */
    override fun clear(): b {
        return localDataStore.clear()
    }
}
