/*
 * Remote source for places and reviews; every place lookup here carries a PlaceEnterpriseCategory,
 * and getReview takes its category as a plain String.
 */
package com.ixsatix.travel.enterprise.repository.review

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.ReviewEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel

interface CylafenRemoteDataStore {

    fun getPlaceDetails(placeId: String, category: PlaceEnterpriseCategory): Single<PlaceEnterpriseModel>

    /**
     * The defaults for keyword, minimum and maximum live on the interface, so callers may omit
     * them; Kotlin forbids overrides from redeclaring default values.
     */
    fun getPlaces(
        coordinates: CoordinateEnterpriseModel,
        radius: Int,
        category: PlaceEnterpriseCategory,
        keyword: String? = null,
        minimum: Int? = null,
        maximum: Int? = null
    ): Single<List<PlaceEnterpriseModel>>

    fun getReview(category: String, id: String): Single<List<ReviewEnterpriseModel>>
}
