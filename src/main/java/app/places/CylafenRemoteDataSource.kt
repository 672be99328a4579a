/*
 * Fetches places and reviews from CylafenService and turns each response into enterprise models
 * through the injected mappers. Place calls first map the enterprise category to its remote value,
 * and if there is none they throw before any request is made. Reviews for the "airline" category
 * come from a partner lookup; all other categories use a place lookup.
 */
package app.places

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.ReviewEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import com.ixsatix.travel.enterprise.repository.review.CylafenRemoteDataStore
import com.ixsatix.travel.remote.cylafen.CylafenService

import javax.inject.Inject

import mappers.PlaceCategoryRemoteMapper
import mappers.PlaceEnterpriseMapper
import mappers.PlaceMapper
import mappers.ReviewMapper

import io.reactivex.Single

class CylafenRemoteDataSource @Inject constructor(
    private val service: CylafenService,
    private val reviewMapper: ReviewMapper,
    private val placeTypeMapper: PlaceCategoryRemoteMapper,
    private val placeRemoteMapper: PlaceMapper,
    private val placeDetailsRemoteMapper: PlaceEnterpriseMapper
) : CylafenRemoteDataStore {

    /**
     * The IllegalArgumentException is thrown when this method is called, not emitted through the
     * returned Single.
     */
    override fun getPlaceDetails(id: String, type: PlaceEnterpriseCategory): Single<PlaceEnterpriseModel> =
        placeTypeMapper.toRemote(type)?.let {
            service.getPlaceById(it, id).map { placeDetailsRemoteMapper.map(it) }
        } ?: throw IllegalArgumentException("$type is not supported")

    override fun getPlaces(
        coordinate: CoordinateEnterpriseModel,
        radius: Int,
        type: PlaceEnterpriseCategory,
        keyword: String?,
        limit: Int?,
        offset: Int?
    ): Single<List<PlaceEnterpriseModel>> =
        placeTypeMapper.toRemote(type)?.let {
            // Latitude and longitude are sent separately; keyword, limit and offset are passed on
            // as given, nulls included.
            service.getPlaces(coordinate.latitude, coordinate.longitude, it, radius, keyword, limit, offset).map {
                it.map { placeRemoteMapper.map(it) }
            }
        } ?: throw IllegalArgumentException("$type is not supported")


    override fun getReview(category: String, id: String): Single<List<ReviewEnterpriseModel>> {
        return if (category == "airline") {
            // A null review list becomes empty. Null entries are dropped on this path, while the
            // place path below maps every entry.
            service.getPartnersById(category, id).map { it.reviews?.mapNotNull { review -> review?.let(reviewMapper::map) } ?: emptyList() }
        } else {
            service.getPlaceById(category, id).map { it.reviews?.map { reviewMapper.map(it) } ?: emptyList() }
        }
    }
}
