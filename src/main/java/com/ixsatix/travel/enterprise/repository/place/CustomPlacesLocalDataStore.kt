package com.ixsatix.travel.enterprise.repository.place

import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel

import java.util.Optional

import ws.b
import ws.y_2

interface CustomPlacesLocalDataStore {

    /**
     * The result is an Optional, so callers must handle an id with no stored place.
     */
    fun getCustomPlaceById(placeId: String): y_2<Optional<PlaceEnterpriseModel>>

    fun saveCustomPlaces(
        category: PlaceEnterpriseCategory.CustomCategory,
        places: List<PlaceEnterpriseModel>
    ): b
}
