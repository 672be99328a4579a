package com.ixsatix.travel.enterprise.repository.place

import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory

import ws.b
import ws.y_2

interface PlaceCategoryLocalDataStore {

    fun getPlaceCategories(): y_2<List<PlaceEnterpriseCategory>>

    /**
     * Takes the whole list; there is no per-category add or remove.
     */
    fun savePlaceCategories(categories: List<PlaceEnterpriseCategory>): b

    fun deletePlaceCategories(): b
}
