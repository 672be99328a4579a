/*
 * Routes place queries to the matching backend. Google, Cylafen and Alrevia lookups and
 * custom-place queries go to remote stores, stored custom places and categories go to local
 * stores, and the fixed category lists come from PlaceCategoryFilterUtils. Single and Completable
 * results are returned with no added operators, so threading, retries and error handling are left
 * to the stores and callers. The class itself holds only one piece of state, the mutable
 * selectedPlaceCategory.
 */
package com.ixsatix.travel.enterprise.repository.place

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlacePointEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceRequestDetailsFieldEnterpriseModel
import com.ixsatix.travel.enterprise.repository.review.AlreviaRemoteDataStore
import com.ixsatix.travel.enterprise.repository.review.CylafenRemoteDataStore
import java.util.Optional
import javax.inject.Inject

/**
 * Each method forwards to exactly one store. Remote stores serve the Google, Cylafen and Alrevia
 * lookups and the custom place reads, except getLastKnowCustomPlaceById, which reads the local
 * store. Saves also go to local stores. Nothing here caches a remote result or falls back from one
 * store to another.
 */
class PlaceRepositoryImpl @Inject constructor(
    private val googleRemoteDataStore: GooglePlacesRemoteDatastore,
    private val cylafenRemoteDataStore: CylafenRemoteDataStore,
    private val alreviaRemoteDataStore: AlreviaRemoteDataStore,
    private val customPlacesRemoteDatastore: CustomPlacesRemoteDatastore,
    private val customPlacesLocalDataStore: CustomPlacesLocalDataStore,
    private val placeCategoryLocalDataStore: PlaceCategoryLocalDataStore
) : PlaceRepository {

    /**
     * The box is given by two corners, northEast then southWest, and they reach the store in that
     * order with no check or swap here.
     */
    override fun getLatestCustomBy(
        category: PlaceEnterpriseCategory.CustomCategory,
        northEast: CoordinateEnterpriseModel,
        southWest: CoordinateEnterpriseModel
    ): Single<List<PlaceEnterpriseModel>> {

        return customPlacesRemoteDatastore.getBy(category, northEast, southWest)
    }

    /**
     * Reads the same local store that saveCustomPlaces writes to, so only places stored there can
     * be found; the Optional leaves room for an id with nothing stored.
     */
    override fun getLastKnowCustomPlaceById(id: String): Single<Optional<PlaceEnterpriseModel>> {
        return customPlacesLocalDataStore.getCustomPlaceById(id)
    }

    override fun getAlreviaPlaceDetails(id: String): Single<PlaceEnterpriseModel> {
        return alreviaRemoteDataStore.getPlaceDetails(id)
    }

    /**
     * toInt truncates toward zero, so a radius of 0.9 reaches the store as 0; NaN also becomes 0,
     * and values beyond the Int range clamp to Int.MAX_VALUE or Int.MIN_VALUE.
     */
    override fun getAlreviaPlacesNearby(
        coordinate: CoordinateEnterpriseModel,
        radius: Double
    ): Single<List<PlaceEnterpriseModel>> {

        return alreviaRemoteDataStore.getPlaces(coordinate, radius.toInt())
    }

    /**
     * Yields PlacePointEnterpriseModel items rather than the full models the Cylafen and Alrevia
     * searches return; pageToken passes through unchanged, so the caller drives paging.
     */
    override fun getGooglePlaceNearby(
        coordinate: CoordinateEnterpriseModel,
        radius: Double,
        type: PlaceEnterpriseCategory,
        pageToken: String
    ): Single<List<PlacePointEnterpriseModel>> {

        // The Cylafen and Alrevia paths truncate the radius to an Int, but here it stays a Double.
        return googleRemoteDataStore.getPlaceNearby(coordinate, radius, type, pageToken)
    }

    /**
     * Resolves to one String instead of a list; pageToken comes before keyword, and since both are
     * Strings, a caller that swaps them gets no compile error.
     */
    override fun getGooglePlaceIdNearby(
        coordinate: CoordinateEnterpriseModel,
        radius: Double,
        pageToken: String,
        keyword: String
    ): Single<String> {

        return googleRemoteDataStore.getPlaceIdNearby(coordinate, radius, pageToken, keyword)
    }

    override fun getGooglePlaceDetails(
        id: String,
        fields: List<PlaceRequestDetailsFieldEnterpriseModel>
    ): Single<PlaceEnterpriseModel> {

        return googleRemoteDataStore.getPlaceDetails(id, fields)
    }

    override fun getGooglePlacePhotoUrls(placeId: String): Single<List<String>> {
        return googleRemoteDataStore.getPhotoUrls(placeId)
    }

    override fun getPlaceCategoryList(): Single<List<PlaceEnterpriseCategory>> {
        return placeCategoryLocalDataStore.getPlaceCategories()
    }

    override fun getLatestCustomCategories(): Single<List<PlaceEnterpriseCategory.CustomCategory>> {
        return customPlacesRemoteDatastore.getFilters()
    }

    /**
     * Synchronous, unlike the store-backed category reads: it returns a plain List straight from
     * PlaceCategoryFilterUtils, and the next two methods do the same for the default and
     * top-destination filters.
     */
    override fun getAllPlaceCategoryList(): List<PlaceEnterpriseCategory> {
        return PlaceCategoryFilterUtils.getAllPlaceCategoryFilters()
    }

    override fun getBasePlaceCategoryList(): List<PlaceEnterpriseCategory> {
        return PlaceCategoryFilterUtils.getDefaultPlaceCategoryFilters()
    }

    override fun getTopDestinationsCategoryList(): List<PlaceEnterpriseCategory.TopDestination> {
        return PlaceCategoryFilterUtils.getTopDestinationsCategoryFilters()
    }

    /**
     * Cylafen details need the category as well as the id, while Alrevia details take only the id.
     */
    override fun getCylafenPlaceDetails(
        id: String,
        type: PlaceEnterpriseCategory
    ): Single<PlaceEnterpriseModel> {

        return cylafenRemoteDataStore.getPlaceDetails(id, type)
    }

    override fun getCylafenPlacesNearby(
        coordinate: CoordinateEnterpriseModel,
        radius: Double,
        type: PlaceEnterpriseCategory,
        pageToken: String
    ): Single<List<PlaceEnterpriseModel>> {

        // The same truncation as the Alrevia path applies, so 800.7 becomes 800.
        return cylafenRemoteDataStore.getPlaces(coordinate, radius.toInt(), type, pageToken)
    }

    override fun saveCustomPlaces(category: PlaceEnterpriseCategory.CustomCategory, places: List<PlaceEnterpriseModel>): Completable {
        return customPlacesLocalDataStore.saveCustomPlaces(category, places)
    }

    override fun savePlaceCategoryList(categories: List<PlaceEnterpriseCategory>): Completable {
        return placeCategoryLocalDataStore.savePlaceCategories(categories)
    }

    /**
     * Held only in memory on this instance and starts as Restaurant; nothing here persists it, and
     * it may be set to null.
     */
    override var selectedPlaceCategory: PlaceEnterpriseCategory? = PlaceEnterpriseCategory.Restaurant
}
