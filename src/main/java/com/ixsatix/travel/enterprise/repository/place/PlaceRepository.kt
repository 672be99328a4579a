/*
 * Single contract that gathers place data from several sources: category lists, Cylafen and
 * Alrevia lookups, Google nearby search with details and photos, and custom places read by id or
 * per category. It also holds the selected category as mutable state, so every caller sharing one
 * implementation sees the same selection. The saved category list arrives through a Single, while
 * the base, all and top destination lists return directly.
 */
package com.ixsatix.travel.enterprise.repository.place

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlacePointEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceRequestDetailsFieldEnterpriseModel

import java.util.Optional


interface PlaceRepository {

    /**
     * Nullable, so it may hold no selection at all; because it is a var in the interface,
     * implementors must provide both a getter and a setter.
     */
    var selectedPlaceCategory: PlaceEnterpriseCategory?

    fun getPlaceCategoryList(): Single<List<PlaceEnterpriseCategory>>

    fun getBasePlaceCategoryList(): List<PlaceEnterpriseCategory>

    fun getAllPlaceCategoryList(): List<PlaceEnterpriseCategory>

    fun getTopDestinationsCategoryList(): List<PlaceEnterpriseCategory>

    fun savePlaceCategoryList(categories: List<PlaceEnterpriseCategory>): Completable

    /**
     * Cylafen and Alrevia lookups return full place models, while the Google nearby search returns
     * points only.
     */
    fun getCylafenPlaceDetails(
        placeId: String,
        category: PlaceEnterpriseCategory
    ): Single<PlaceEnterpriseModel>

    /**
     * Cylafen nearby search takes a category and a keyword, while the Alrevia search takes only a
     * coordinate and a radius.
     */
    fun getCylafenPlacesNearby(
        coordinate: CoordinateEnterpriseModel,
        radius: Double,
        category: PlaceEnterpriseCategory,
        keyword: String
    ): Single<List<PlaceEnterpriseModel>>

    fun getAlreviaPlaceDetails(placeId: String): Single<PlaceEnterpriseModel>

    fun getAlreviaPlacesNearby(
        coordinate: CoordinateEnterpriseModel,
        radius: Double
    ): Single<List<PlaceEnterpriseModel>>

    fun getGooglePlaceNearby(
        coordinate: CoordinateEnterpriseModel,
        radius: Double,
        category: PlaceEnterpriseCategory,
        keyword: String
    ): Single<List<PlacePointEnterpriseModel>>

    /**
     * Resolves a single place id rather than a list, matched by a type string and a name.
     */
    fun getGooglePlaceIdNearby(
        coordinate: CoordinateEnterpriseModel,
        radius: Double,
        type: String,
        name: String
    ): Single<String>

    fun getGooglePlaceDetails(
        placeId: String,
        fields: List<PlaceRequestDetailsFieldEnterpriseModel>
    ): Single<PlaceEnterpriseModel>

    fun getGooglePlacePhotoUrls(placeId: String): Single<List<String>>

    /**
     * Returns an Optional, so a missing place can be reported as a value instead of an error.
     */
    fun getLastKnowCustomPlaceById(placeId: String): Single<Optional<PlaceEnterpriseModel>>

    /**
     * Bounded by two coordinates, with the same parameters as the remote custom datastore's getBy.
     */
    fun getLatestCustomBy(
        category: PlaceEnterpriseCategory.CustomCategory,
        fromCoordinate: CoordinateEnterpriseModel,
        toCoordinate: CoordinateEnterpriseModel
    ): Single<List<PlaceEnterpriseModel>>

    fun getLatestCustomCategories(): Single<List<PlaceEnterpriseCategory.CustomCategory>>

    fun saveCustomPlaces(
        category: PlaceEnterpriseCategory.CustomCategory,
        places: List<PlaceEnterpriseModel>
    ): Completable
}
