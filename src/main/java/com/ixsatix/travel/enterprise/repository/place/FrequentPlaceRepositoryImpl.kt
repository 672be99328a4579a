package com.ixsatix.travel.enterprise.repository.place

import com.ixsatix.travel.enterprise.model.FrequentPlaceEnterpriseModel

import javax.inject.Inject

import ws.b
import ws.y_2

/**
 * Every call passes straight to the local datastore. There is no remote source, so results reflect
 * only what is stored locally.
 */
class FrequentPlaceRepositoryImpl @Inject constructor(
    val localDatastore: FrequentPlaceLocalDatastore
) : FrequentPlaceRepository {

    override fun getFrequentPlaces(): y_2<List<FrequentPlaceEnterpriseModel>> {
        return localDatastore.getFrequentPlaces()
    }

    override fun getFrequentPlace(placeId: String): y_2<FrequentPlaceEnterpriseModel> {
        return localDatastore.getFrequentPlace(placeId)
    }

    override fun insert(frequentPlace: FrequentPlaceEnterpriseModel): b {
        return localDatastore.insert(frequentPlace)
    }

    override fun incrementPlace(placeId: String): b {
        return localDatastore.incrementPlace(placeId)
    }
}
