/*
 * Remote contract for place lookups around a coordinate and radius. One call returns a list of
 * place points for a category and keyword, and another resolves a single place id from a type and
 * a name. Place ids are then used to fetch details, limited by a list of requested fields, or to
 * fetch photo URLs.
 */
package com.ixsatix.travel.enterprise.repository.place

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlacePointEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceRequestDetailsFieldEnterpriseModel


interface GooglePlacesRemoteDatastore {

    fun getPlaceNearby(
        coordinate: CoordinateEnterpriseModel,
        radius: Double,
        category: PlaceEnterpriseCategory,
        keyword: String
    ): Single<List<PlacePointEnterpriseModel>>

    fun getPlaceIdNearby(
        coordinate: CoordinateEnterpriseModel,
        radius: Double,
        type: String,
        name: String
    ): Single<String>

    fun getPlaceDetails(
        placeId: String,
        fields: List<PlaceRequestDetailsFieldEnterpriseModel>
    ): Single<PlaceEnterpriseModel>

    fun getPhotoUrls(
        placeId: String
    ): Single<List<String>>

}
