package com.ixsatix.travel.enterprise.repository.review

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.ReviewEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import ws.y_2

interface CylafenRemoteDataStore {

    fun getPlaceDetails(placeId: String, category: PlaceEnterpriseCategory): y_2<PlaceEnterpriseModel>

    /**
     * keyword, minimum and maximum default to null, so callers may omit them and implementations
     * must accept null for each.
     */
    fun getPlaces(
        coordinates: CoordinateEnterpriseModel,
        radius: Int,
        category: PlaceEnterpriseCategory,
        keyword: String? = null,
        minimum: Int? = null,
        maximum: Int? = null
    ): y_2<List<PlaceEnterpriseModel>>

    /**
     * Takes category as a String, while the place lookups above use PlaceEnterpriseCategory.
     */
    fun getReview(category: String, id: String): y_2<List<ReviewEnterpriseModel>>
}
