/*
 * Serves place photos, details and nearby searches from the Google Maps service and turns its
 * responses into enterprise models through injected mappers. Routing follows ProxyPolicy. The
 * details call first copies isProxyActive into the shared HostOverrideSwitch. The details and
 * nearby calls retry through retryWhen, setting that switch to true before they resubscribe. Photo
 * URLs are returned as strings, so for them proxy routing is a host swap in the string.
 */
package app.places.google

import app.maps.model.LatLng
import app.network.HostOverrideSwitch
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlacePointEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceRequestDetailsFieldEnterpriseModel
import com.ixsatix.travel.enterprise.repository.place.GooglePlacesRemoteDatastore
import com.ixsatix.travel.remote.google.maps.GoogleMapsService
import io.reactivex.internal.operators.single.SingleMap
import place.mapper.GooglePlacesFieldsMapper
import place.mapper.GooglePlacesMapper
import place.mapper.PlaceCategoryMapper
import place.mapper.PlacePointMapper
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class GooglePlacesDatastore @Inject constructor(
    private val apiKey: String?,
    private val service: GoogleMapsService,
    private val entityMapper: GooglePlacesMapper,
    private val nearbyResponseMapper: PlacePointMapper,
    private val placeCategoryMapper: PlaceCategoryMapper,
    private val placeFieldMapper: GooglePlacesFieldsMapper,
    private val setUseProxyInterceptor: HostOverrideSwitch,
    private val shouldUseProxy: ProxyPolicy) : GooglePlacesRemoteDatastore {

    /**
     * Requests details with an empty field string and builds one keyed photo URL per returned
     * photo reference; a null photo list yields an empty list.
     */
    override fun getPhotoUrls(placeId: String): Single<List<String>> {
        return SingleMap(service.getPlaceDetails(placeId, "")) {
            (it.result?.photos ?: emptyList()).map {
                var url = "https://maps.googleapis.com/maps/api/place/photo?maxheight=500&photoreference=${it?.photoReference}&key=$apiKey"
                // The URL goes back to callers rather than through the service, so the switch
                // cannot route it and the host is replaced in the string instead.
                if (shouldUseProxy.isProxyActive) {
                    url = url.replace("maps.googleapis.com", "proxy.travel-service.example")
                }
                return@map url
            }
        }
    }

    override fun getPlaceDetails(placeId: String, fields: List<PlaceRequestDetailsFieldEnterpriseModel>): Single<PlaceEnterpriseModel> {
        // The switch is reset from the policy on each call, so a fallback left by an earlier retry
        // ends here once the policy's window has expired.
        setUseProxyInterceptor.useProxy = shouldUseProxy.isProxyActive

        // The base fields always go with the mapped ones and distinct drops repeats, so asking for
        // Rating twice sends it once. An empty list sends an empty field string with no base
        // fields.
        val fieldString = if (fields.isNotEmpty()) {
            val mappedFields = fields.map {
                when (it) {
                    PlaceRequestDetailsFieldEnterpriseModel.PlaceId -> placeFieldMapper.placeId
                    PlaceRequestDetailsFieldEnterpriseModel.Photos -> placeFieldMapper.photos
                    PlaceRequestDetailsFieldEnterpriseModel.InternationalPhoneNumber -> placeFieldMapper.internationalPhoneNumber
                    PlaceRequestDetailsFieldEnterpriseModel.Website -> placeFieldMapper.website
                    PlaceRequestDetailsFieldEnterpriseModel.OpeningHours -> placeFieldMapper.openingHours
                    PlaceRequestDetailsFieldEnterpriseModel.Rating -> placeFieldMapper.rating
                    PlaceRequestDetailsFieldEnterpriseModel.UserRatingsTotal -> placeFieldMapper.userRatingsTotal
                    PlaceRequestDetailsFieldEnterpriseModel.Reviews -> placeFieldMapper.reviews
                    PlaceRequestDetailsFieldEnterpriseModel.Name -> placeFieldMapper.name
                }
            }
            (mutableListOf(
                "name",
                "geometry/location",
                "address_component",
                "place_id"
            ) + mappedFields)
                .distinct()
                .joinToString(",")
        } else ""

        // After a retryable failure, further attempts go through the proxy
        return SingleMap(service.getPlaceDetails(placeId, fieldString)
            .retryWhen {
                // Each failure is paired with count 1, then 2. shouldRetry accepts only count 1,
                // so a first timeout resubscribes through the proxy. A second failure is thrown
                // from the zipper, which ends the Single with that error.
                it.zipWith(Flowable.range(1, 2)) { error: Throwable, retryCount: Int ->
                    if (!shouldUseProxy.shouldRetry(retryCount, error)) throw error
                    setUseProxyInterceptor.useProxy = true
                    retryCount
                }.flatMap { retryCount: Int -> Flowable.just(retryCount) }
            }) { entityMapper.toPlaceEnterprise(it) }
    }

    /**
     * This uses the same proxy fallback as getPlaceDetails but never sets the switch beforehand,
     * so the first attempt uses whatever value the switch already holds.
     */
    override fun getPlaceIdNearby(coordinate: CoordinateEnterpriseModel, radiusInMeters: Double, type: String, keyword: String)
        : Single<String> {
        // Only the first result's place id is kept. If the results are null or empty the mapper
        // returns null, which RxJava's map turns into an error.
        return SingleMap(service.getPlaceNearby(LatLng(coordinate.latitude, coordinate.longitude), radiusInMeters, type, keyword)
                          .retryWhen {
                              it.zipWith(Flowable.range(1, 2)) { error: Throwable, retryCount: Int ->
                                  if (!shouldUseProxy.shouldRetry(retryCount, error)) throw error
                                  setUseProxyInterceptor.useProxy = true
                                  retryCount
                              }.flatMap { retryCount: Int -> Flowable.just(retryCount) }
                          }) { it.results?.getOrNull(0)?.placeId }
    }

    override fun getPlaceNearby(coordinate: CoordinateEnterpriseModel, radiusInMeters : Double, type: PlaceEnterpriseCategory, keyword: String)
        : Single<List<PlacePointEnterpriseModel>> {
        // The category is converted to the service's type string for the request, and the same
        // category is passed to the point mapper for each result.
        return SingleMap(service.getPlaceNearby(LatLng(coordinate.latitude, coordinate.longitude), radiusInMeters, placeCategoryMapper.toPlaceType(type), keyword)
            .retryWhen {
                it.zipWith(Flowable.range(1, 2)) { error: Throwable, retryCount: Int ->
                    if (!shouldUseProxy.shouldRetry(retryCount, error)) throw error
                    setUseProxyInterceptor.useProxy = true
                    retryCount
                }.flatMap { retryCount: Int -> Flowable.just(retryCount) }
            }) {
                (it.results ?: emptyList()).mapNotNull {
                    // Null entries and results whose mapping throws are dropped rather than
                    // failing the list, so the output can be shorter than the response or empty.
                    it?.let { result ->
                        try { nearbyResponseMapper.toPlacePoint(result, type) } catch (e: Exception) { null }
                    }
                }
            }
    }
}
