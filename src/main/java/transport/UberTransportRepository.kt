/*
 * Builds a Retrofit client for Uber rides once, at construction, and uses it to answer
 * price-estimate queries between two named coordinates. The init block registers a session
 * configuration with the Uber SDK, then builds an OkHttp client with token authentication, refresh
 * and the injected redirect interceptor, and finally creates ridesService. get() defers the HTTP
 * call to DeferredCallable with kind 0, maps the response into transport options with the injected
 * mapper, and turns any error into a logged empty list. The request runs only when the returned
 * Single is subscribed.
 */
package transport

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.repository.transport.UberPublicTransportOptionsRemoteRepository
import com.squareup.moshi.Moshi
import com.uber.sdk.android.core.UberSdk
import com.uber.sdk.core.auth.AccessTokenAuthenticator
import com.uber.sdk.core.auth.AccessTokenStorage
import com.uber.sdk.core.auth.Scope
import com.uber.sdk.core.client.SessionConfiguration
import com.uber.sdk.rides.client.internal.ApiInterceptor
import com.uber.sdk.rides.client.internal.BigDecimalAdapter
import com.uber.sdk.rides.client.internal.RefreshAuthenticator
import com.uber.sdk.rides.client.model.PriceEstimatesResponse
import com.uber.sdk.rides.client.services.RidesService
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Locale
import java.util.concurrent.Callable
import javax.inject.Inject
import mapping2.Mapper
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class UberTransportRepository @Inject constructor(
    clientId: String,
    clientSecret: String,
    uberTokenCallback: AccessTokenStorage?,
    private val uberMapper: Mapper<Triple<PriceEstimatesResponse, PublicTransportEnterpriseModel.Position, PublicTransportEnterpriseModel.Position>, List<PublicTransportEnterpriseModel>>,
    backendRedirect: Interceptor
) : UberPublicTransportOptionsRemoteRepository {

    /**
     * Assigned once in init and read by DeferredCallable's kind 0 branch, so it has to stay
     * publicly reachable.
     */
    val ridesService: RidesService

    init {
        val scopes = listOf(Scope.RIDE_WIDGETS)
        // Production environment, default region and US locale are fixed here; this same object
        // configures both the SDK-wide setting and the authenticator below.
        val sessionConfig = SessionConfiguration(
            clientId,
            null,
            SessionConfiguration.EndpointRegion.DEFAULT,
            SessionConfiguration.Environment.PRODUCTION,
            HashSet(scopes),
            HashSet(),
            Locale.US
        )
        // Registers the configuration globally for the Uber SDK.
        synchronized(UberSdk::class.java) {
            // Every new instance overwrites this SDK-wide value, so the most recently built
            // repository's configuration is the one in effect.
            UberSdk.sessionConfiguration = sessionConfig
        }
        // Token source for both the refresh authenticator and the API interceptor, with tokens
        // kept in uberTokenCallback.
        val sessionHandler = AccessTokenAuthenticator(
            sessionConfig,
            uberTokenCallback
        )
        val httpClient = OkHttpClient().newBuilder()
            .authenticator(RefreshAuthenticator(sessionHandler))
            .addInterceptor(ApiInterceptor(sessionHandler))
            .addInterceptor(HttpLoggingInterceptor().apply {
                // Level NONE makes this interceptor log nothing; raise it to see request and
                // response traffic.
                level = HttpLoggingInterceptor.Level.NONE
            })
            // RemoteModule's redirect to a replacement server (none in a normal run), as on its own clients
            .addInterceptor(backendRedirect)
            .build()
        // BigDecimalAdapter is added so Moshi can read decimal fields in the rides responses.
        val moshi = Moshi.Builder()
            .add(BigDecimalAdapter())
            .build()
        ridesService = Retrofit.Builder().addConverterFactory(
            MoshiConverterFactory.create(
                moshi
            )
        )
            .baseUrl(
                String.format(
                    "https://%s.%s",
                    sessionHandler.sessionConfiguration.environment.subDomain,
                    SessionConfiguration.EndpointRegion.DEFAULT.domain
                )
            )
            .client(httpClient)
            .build()
            .create(RidesService::class.java)
    }

    /**
     * The cast is unchecked because DeferredCallable is a Callable<Any> while defer needs a
     * Callable of an Observable; kind 0 is the branch that returns
     * Observable<PriceEstimatesResponse>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(
        fromName: String,
        fromCoordinate: CoordinateEnterpriseModel,
        toName: String,
        toCoordinate: CoordinateEnterpriseModel,
        currencyCode: String
    ): Single<List<PublicTransportEnterpriseModel>> {
        // Both positions are built eagerly and captured by the map lambda, so each response is
        // paired with the caller's names and coordinates.
        val originPosition = PublicTransportEnterpriseModel.Position(fromName, fromCoordinate)
        val destinationPosition = PublicTransportEnterpriseModel.Position(
            toName,
            toCoordinate
        )
        // Kind 0 emits exactly one item, which Single.fromObservable needs; errors from the
        // request or from the mapper reach onErrorReturn, so the Single succeeds with an empty
        // list rather than failing.
        return Single.fromObservable(
            Observable.defer(
                DeferredCallable(this, fromCoordinate, toCoordinate, 0) as Callable<Observable<PriceEstimatesResponse>>
            ).map { response ->
                uberMapper.map(
                    Triple(
                        response,
                        originPosition,
                        destinationPosition
                    )
                )
            }.onErrorReturn(LogErrorAndEmpty.INSTANCE)
        )
    }

}
