/*
 * Local cache contract for places of custom categories: places are saved as a batch per category
 * and read back one at a time by id, wrapped in an Optional.
 */
package com.ixsatix.travel.enterprise.repository.place

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel

import java.util.Optional


interface CustomPlacesLocalDataStore {

    fun getCustomPlaceById(placeId: String): Single<Optional<PlaceEnterpriseModel>>

    fun saveCustomPlaces(
        category: PlaceEnterpriseCategory.CustomCategory,
        places: List<PlaceEnterpriseModel>
    ): Completable
}
