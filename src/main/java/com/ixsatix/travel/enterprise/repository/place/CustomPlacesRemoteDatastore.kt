package com.ixsatix.travel.enterprise.repository.place

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel

import ws.y_2

interface CustomPlacesRemoteDatastore {

    /**
     * Returns the custom categories that can be passed to getBy.
     */
    fun getFilters(): y_2<List<PlaceEnterpriseCategory.CustomCategory>>

    /**
     * Searches one category within the span set by the from and to coordinates.
     */
    fun getBy(
        category: PlaceEnterpriseCategory.CustomCategory,
        fromCoordinate: CoordinateEnterpriseModel,
        toCoordinate: CoordinateEnterpriseModel
    ): y_2<List<PlaceEnterpriseModel>>
}
