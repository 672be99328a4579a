package com.ixsatix.travel.enterprise.repository.place

import com.ixsatix.travel.enterprise.model.FrequentPlaceEnterpriseModel

import ws.b
import ws.y_2

/**
 * Unlike the local datastore, this interface offers no clear operation.
 */
interface FrequentPlaceRepository {

    fun getFrequentPlaces(): y_2<List<FrequentPlaceEnterpriseModel>>

    fun getFrequentPlace(placeId: String): y_2<FrequentPlaceEnterpriseModel>

    fun insert(frequentPlace: FrequentPlaceEnterpriseModel): b

    fun incrementPlace(placeId: String): b
}
