package roadmap.remote.home

import app.network.MerchantHeaderInterceptor
import com.ixsatix.travel.enterprise.model.HomeLocationModel
import com.ixsatix.travel.enterprise.model.HomeLocationSuggestionModel
import com.ixsatix.travel.enterprise.repository.user.UserRemoteRepository
import com.ixsatix.travel.remote.RoadmapService
import homelocation.HomeLocationRequest
import mappers2.HomeLocationMapper
import mappers2.HomeLocationSuggestionMapper
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class HomeLocationRemoteRepository @Inject constructor(
    val roadmapInterceptor: MerchantHeaderInterceptor,
    private val roadmapService: RoadmapService,
    private val homeLocationMapper: HomeLocationMapper,
    private val homeSuggestionMapper: HomeLocationSuggestionMapper,
    val appMerchantId: String
) : UserRemoteRepository {

    override fun setMerchantId(merchantId: String): Completable {
        // fromCallable defers the setter until subscription, so nothing changes if the returned
        // Completable is never subscribed.
        return Completable.fromCallable { roadmapInterceptor.merchantId = merchantId }
    }

    override fun setRoadmapAccessToken(accessToken: String): Completable {
        // The token goes into the shared interceptor, which sends it on every backend request.
        return Completable.fromCallable { roadmapInterceptor.token = accessToken }
    }

    override fun setRoadmapCredentials(username: String, password: String): Completable {
        // Callers pass the merchant id first and the access token second.
        return Completable.fromCallable {
            roadmapInterceptor.merchantId = username
            roadmapInterceptor.token = password
        }
    }

    /** The interceptor that stamps every backend request of this repository. */
    val requestInterceptor: MerchantHeaderInterceptor
        get() = roadmapInterceptor

    /** Last email address put for the signed-in user; no backend request carries it. */
    var emailAddress: String? = null
        private set

    override fun putEmailAddress(email: String, onDone: () -> Unit) {
        emailAddress = email
        onDone()
    }

    override fun putMerchantId(merchantId: String, onDone: () -> Unit) {
        // Unlike setMerchantId, the interceptor sends the new id from the very next request.
        roadmapInterceptor.merchantId = merchantId
        onDone()
    }

    override fun getHomeLocation(): Single<Pair<HomeLocationModel, List<HomeLocationSuggestionModel>>> =
        roadmapService.getHomeLocation().map {
            Pair(
                homeLocationMapper.mapToHomeLocation(it)!!,
                homeSuggestionMapper.mapToSuggestions(it)
            )
        }

    override fun postHomeLocation(homeLocation: HomeLocationModel): Completable {
        val homeModel = HomeLocationRequest(
            homeLocation.city,
            homeLocation.countryCode,
            HomeLocationRequest.GeoLocation(
                homeLocation.coordinate.latitude,
                homeLocation.coordinate.longitude
            )
        )
        // Only city, country code and coordinates are sent; any other fields of the model are left
        // out of the request.
        return roadmapService.postHomeLocation(homeModel)
    }
}
