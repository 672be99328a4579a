package com.ixsatix.travel.enterprise.repository.review

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import ws.y_2

/**
 * Place lookups here take no category, unlike CylafenRemoteDataStore; radius is passed through
 * unchanged.
 */
interface AlreviaRemoteDataStore {

    fun getPlaceDetails(placeId: String): y_2<PlaceEnterpriseModel>

    fun getPlaces(
        coordinates: CoordinateEnterpriseModel,
        radius: Int
    ):y_2<List<PlaceEnterpriseModel>>
}
