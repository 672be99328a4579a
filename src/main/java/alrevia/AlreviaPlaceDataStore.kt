package alrevia

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import com.ixsatix.travel.enterprise.repository.review.AlreviaRemoteDataStore
import com.ixsatix.travel.remote.alrevia.AlreviaService
import dinovamappers.AlreviaPlaceMapper
import io.reactivex.Single

/**
 * Restaurants from the Alrevia API; radius in metres. Restaurants the mapper rejects (no id,
 * name or position) are dropped from search results; a lookup by id with no usable restaurant fails.
 */
class AlreviaPlaceDataStore(
    private val service: AlreviaService,
    private val mapper: AlreviaPlaceMapper
) : AlreviaRemoteDataStore {

    override fun getPlaceDetails(placeId: String): Single<PlaceEnterpriseModel> =
        service.getPlaceById(placeId).map { mapper.map(it.restaurants?.firstOrNull()) }

    override fun getPlaces(coordinates: CoordinateEnterpriseModel, radius: Int): Single<List<PlaceEnterpriseModel>> =
        service.getPlaces("${coordinates.latitude},${coordinates.longitude}", radius, "m")
            .map { places -> places.restaurants.orEmpty().mapNotNull { runCatching { mapper.map(it) }.getOrNull() } }
}
