package com.ixsatix.travel.enterprise.repository.place

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlacePointEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceRequestDetailsFieldEnterpriseModel
import com.ixsatix.travel.enterprise.repository.review.AlreviaRemoteDataStore
import com.ixsatix.travel.enterprise.repository.review.CylafenRemoteDataStore
import java.util.Optional
import javax.inject.Inject
import ws.b
import ws.y_2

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

    override fun getLatestCustomBy(
        category: PlaceEnterpriseCategory.CustomCategory,
        northEast: CoordinateEnterpriseModel,
        southWest: CoordinateEnterpriseModel
    ): y_2<List<PlaceEnterpriseModel>> {

        return customPlacesRemoteDatastore.getBy(category, northEast, southWest)
    }

    override fun getLastKnowCustomPlaceById(id: String): y_2<Optional<PlaceEnterpriseModel>> {
        return customPlacesLocalDataStore.getCustomPlaceById(id)
    }

    override fun getAlreviaPlaceDetails(id: String): y_2<PlaceEnterpriseModel> {
        return alreviaRemoteDataStore.getPlaceDetails(id)
    }

    override fun getAlreviaPlacesNearby(
        coordinate: CoordinateEnterpriseModel,
        radius: Double
    ): y_2<List<PlaceEnterpriseModel>> {

        // toInt() truncates toward zero, so a radius of 1499.9 is sent as 1499. Values beyond the
        // Int range clamp to Int.MAX_VALUE or Int.MIN_VALUE.
        return alreviaRemoteDataStore.getPlaces(coordinate, radius.toInt())
    }

    override fun getGooglePlaceNearby(
        coordinate: CoordinateEnterpriseModel,
        radius: Double,
        type: PlaceEnterpriseCategory,
        pageToken: String?
    ): y_2<List<PlacePointEnterpriseModel>> {

        // The Cylafen and Alrevia paths truncate the radius to an Int, but here it stays a Double.
        return googleRemoteDataStore.getPlaceNearby(coordinate, radius, type, pageToken)
    }

    override fun getGooglePlaceIdNearby(
        coordinate: CoordinateEnterpriseModel,
        radius: Double,
        pageToken: String?,
        keyword: String
    ): y_2<String> {

        return googleRemoteDataStore.getPlaceIdNearby(coordinate, radius, pageToken, keyword)
    }

    override fun getGooglePlaceDetails(
        id: String,
        fields: List<PlaceRequestDetailsFieldEnterpriseModel>
    ): y_2<PlaceEnterpriseModel> {

        return googleRemoteDataStore.getPlaceDetails(id, fields)
    }

    override fun getGooglePlacePhotoUrls(placeId: String): y_2<List<String>> {
        return googleRemoteDataStore.getPhotoUrls(placeId)
    }

    override fun getPlaceCategoryList(): y_2<List<PlaceEnterpriseCategory>> {
        return placeCategoryLocalDataStore.getPlaceCategories()
    }

    override fun getLatestCustomCategories(): y_2<List<PlaceEnterpriseCategory.CustomCategory>> {
        return customPlacesRemoteDatastore.getFilters()
    }

    /**
     * These three lists come from PlaceCategoryFilterUtils, not from a store. They are returned
     * directly rather than wrapped like the other results.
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

    override fun getCylafenPlaceDetails(
        id: String,
        type: PlaceEnterpriseCategory
    ): y_2<PlaceEnterpriseModel> {

        return cylafenRemoteDataStore.getPlaceDetails(id, type)
    }

    override fun getCylafenPlacesNearby(
        coordinate: CoordinateEnterpriseModel,
        radius: Double,
        type: PlaceEnterpriseCategory,
        pageToken: String?
    ): y_2<List<PlaceEnterpriseModel>> {

        // The same truncation as the Alrevia path applies, so 800.7 becomes 800.
        return cylafenRemoteDataStore.getPlaces(coordinate, radius.toInt(), type, pageToken)
    }

    override fun saveCustomPlaces(category: PlaceEnterpriseCategory.CustomCategory, places: List<PlaceEnterpriseModel>): b {
        return customPlacesLocalDataStore.saveCustomPlaces(category, places)
    }

    override fun savePlaceCategoryList(categories: List<PlaceEnterpriseCategory>): b {
        return placeCategoryLocalDataStore.savePlaceCategories(categories)
    }

    /**
     * This value lives only on this instance and starts as Restaurant every time one is created.
     * Nothing in this class saves or restores it.
     */
    override var selectedPlaceCategory: PlaceEnterpriseCategory = PlaceEnterpriseCategory.Restaurant
}
