package com.ixsatix.travel.enterprise.repository.place

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlacePointEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceRequestDetailsFieldEnterpriseModel

import ws.y_2

interface GooglePlacesRemoteDatastore {

    /**
     * Returns points rather than full models. Full data needs a separate getPlaceDetails call with
     * the wanted fields.
     */
    fun getPlaceNearby(
        coordinate: CoordinateEnterpriseModel,
        radius: Double,
        category: PlaceEnterpriseCategory,
        keyword: String
    ): y_2<List<PlacePointEnterpriseModel>>

    /**
     * Resolves one place id from a plain string type and a name near the coordinate, not from a
     * category model.
     */
    fun getPlaceIdNearby(
        coordinate: CoordinateEnterpriseModel,
        radius: Double,
        type: String,
        name: String
    ): y_2<String>

    /**
     * Only the listed fields are requested, so pass just the fields the caller uses.
     */
    fun getPlaceDetails(
        placeId: String,
        fields: List<PlaceRequestDetailsFieldEnterpriseModel>
    ): y_2<PlaceEnterpriseModel>

    fun getPhotoUrls(
        placeId: String
    ): y_2<List<String>>

}
