package com.ixsatix.travel.enterprise.repository.place

import com.ixsatix.travel.enterprise.model.FrequentPlaceEnterpriseModel

import ws.b
import ws.y_2

interface FrequentPlaceLocalDatastore {

    fun getFrequentPlaces(): y_2<List<FrequentPlaceEnterpriseModel>>

    fun getFrequentPlace(placeId: String): y_2<FrequentPlaceEnterpriseModel>

    fun insert(frequentPlace: FrequentPlaceEnterpriseModel): b

    /**
     * Updates an existing place by id instead of re-inserting the whole model.
     */
    fun incrementPlace(placeId: String): b

    /**
     * Only the datastore offers clear; the repository does not expose it.
     */
    fun clear(): b
}
