/*
 * Local storage contract for frequent places, keyed by place id for single reads and increments;
 * unlike the repository contract, it also offers clear.
 */
package com.ixsatix.travel.enterprise.repository.place

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.FrequentPlaceEnterpriseModel


interface FrequentPlaceLocalDatastore {

    fun getFrequentPlaces(): Single<List<FrequentPlaceEnterpriseModel>>

    fun getFrequentPlace(placeId: String): Single<FrequentPlaceEnterpriseModel>

    fun insert(frequentPlace: FrequentPlaceEnterpriseModel): Completable

    fun incrementPlace(placeId: String): Completable

    fun clear(): Completable
}
