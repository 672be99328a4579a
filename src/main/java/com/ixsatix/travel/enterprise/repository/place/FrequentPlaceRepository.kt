/*
 * Repository contract for frequent places: the local datastore's reads, insert and increment, but
 * no clear, so callers of this contract cannot wipe the store.
 */
package com.ixsatix.travel.enterprise.repository.place

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.FrequentPlaceEnterpriseModel


interface FrequentPlaceRepository {

    fun getFrequentPlaces(): Single<List<FrequentPlaceEnterpriseModel>>

    fun getFrequentPlace(placeId: String): Single<FrequentPlaceEnterpriseModel>

    fun insert(frequentPlace: FrequentPlaceEnterpriseModel): Completable

    fun incrementPlace(placeId: String): Completable
}
