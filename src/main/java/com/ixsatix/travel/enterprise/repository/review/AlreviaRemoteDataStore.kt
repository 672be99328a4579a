package com.ixsatix.travel.enterprise.repository.review

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel

/**
 * Place lookups here take no category, unlike CylafenRemoteDataStore; radius is passed through
 * unchanged.
 */
interface AlreviaRemoteDataStore {

    fun getPlaceDetails(placeId: String): Single<PlaceEnterpriseModel>

    fun getPlaces(
        coordinates: CoordinateEnterpriseModel,
        radius: Int
    ):Single<List<PlaceEnterpriseModel>>
}
