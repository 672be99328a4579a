package com.ixsatix.travel.enterprise.repository.place

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlacePointEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceRequestDetailsFieldEnterpriseModel

import java.util.Optional

import ws.b
import ws.y_2

interface PlaceRepository {

    /**
     * Mutable and nullable, so readers must handle the case where nothing is selected.
     */
    var selectedPlaceCategory: PlaceEnterpriseCategory?

    fun getPlaceCategoryList(): y_2<List<PlaceEnterpriseCategory>>

    /**
     * These three return plain lists synchronously, unlike the stored category list above.
     */
    fun getBasePlaceCategoryList(): List<PlaceEnterpriseCategory>

    fun getAllPlaceCategoryList(): List<PlaceEnterpriseCategory>

    /**
     * Declared with the base type, although the filter helper returns TopDestination items.
     */
    fun getTopDestinationsCategoryList(): List<PlaceEnterpriseCategory>

    fun savePlaceCategoryList(categories: List<PlaceEnterpriseCategory>): b

    /**
     * Cylafen and Alrevia lookups return full place models, while the Google nearby search returns
     * points only.
     */
    fun getCylafenPlaceDetails(
        placeId: String,
        category: PlaceEnterpriseCategory
    ): y_2<PlaceEnterpriseModel>

    fun getCylafenPlacesNearby(
        coordinate: CoordinateEnterpriseModel,
        radius: Double,
        category: PlaceEnterpriseCategory,
        keyword: String
    ): y_2<List<PlaceEnterpriseModel>>

    fun getAlreviaPlaceDetails(placeId: String): y_2<PlaceEnterpriseModel>

    fun getAlreviaPlacesNearby(
        coordinate: CoordinateEnterpriseModel,
        radius: Double
    ): y_2<List<PlaceEnterpriseModel>>

    fun getGooglePlaceNearby(
        coordinate: CoordinateEnterpriseModel,
        radius: Double,
        category: PlaceEnterpriseCategory,
        keyword: String
    ): y_2<List<PlacePointEnterpriseModel>>

    fun getGooglePlaceIdNearby(
        coordinate: CoordinateEnterpriseModel,
        radius: Double,
        type: String,
        name: String
    ): y_2<String>

    fun getGooglePlaceDetails(
        placeId: String,
        fields: List<PlaceRequestDetailsFieldEnterpriseModel>
    ): y_2<PlaceEnterpriseModel>

    fun getGooglePlacePhotoUrls(placeId: String): y_2<List<String>>

    /**
     * May return an empty Optional, so callers must handle an id with no match.
     */
    fun getLastKnowCustomPlaceById(placeId: String): y_2<Optional<PlaceEnterpriseModel>>

    fun getLatestCustomBy(
        category: PlaceEnterpriseCategory.CustomCategory,
        fromCoordinate: CoordinateEnterpriseModel,
        toCoordinate: CoordinateEnterpriseModel
    ): y_2<List<PlaceEnterpriseModel>>

    /**
     * The categories returned here are the ones accepted by getLatestCustomBy and
     * saveCustomPlaces.
     */
    fun getLatestCustomCategories(): y_2<List<PlaceEnterpriseCategory.CustomCategory>>

    fun saveCustomPlaces(
        category: PlaceEnterpriseCategory.CustomCategory,
        places: List<PlaceEnterpriseModel>
    ): b
}
