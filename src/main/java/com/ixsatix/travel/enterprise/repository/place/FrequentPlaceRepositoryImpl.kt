/*
 * Backs the frequent place repository with the injected local datastore alone, passing each call
 * straight through and returning the store's stream untouched.
 */
package com.ixsatix.travel.enterprise.repository.place

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.FrequentPlaceEnterpriseModel

import javax.inject.Inject


class FrequentPlaceRepositoryImpl @Inject constructor(
    val localDatastore: FrequentPlaceLocalDatastore
) : FrequentPlaceRepository {

    override fun getFrequentPlaces(): Single<List<FrequentPlaceEnterpriseModel>> {
        return localDatastore.getFrequentPlaces()
    }

    override fun getFrequentPlace(placeId: String): Single<FrequentPlaceEnterpriseModel> {
        return localDatastore.getFrequentPlace(placeId)
    }

    override fun insert(frequentPlace: FrequentPlaceEnterpriseModel): Completable {
        return localDatastore.insert(frequentPlace)
    }

    override fun incrementPlace(placeId: String): Completable {
        return localDatastore.incrementPlace(placeId)
    }
}
