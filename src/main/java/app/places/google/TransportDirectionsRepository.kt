/*
 * Requests public transport directions between two coordinates and maps them to enterprise models.
 * The request fixes transit mode with bus, subway, train and tram, and passes true as the last
 * argument. As with autocomplete, the HostOverrideSwitch is reset from ProxyPolicy first, and
 * failures get at most two retries through DirectionsRetryHandler.
 */
package app.places.google

import app.maps.model.LatLng
import app.network.HostOverrideSwitch
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.repository.google.directions.DirectionsRemoteRepository
import com.ixsatix.travel.remote.google.maps.GoogleMapsService
import io.reactivex.internal.operators.single.SingleMap
import place.mapper.PublicTransportModelMapper
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

/**
 * The public fields are read by DirectionsRetryHandler during retries.
 */
class TransportDirectionsRepository @Inject constructor(
    val service: GoogleMapsService,
    val setUseProxyInterceptor: HostOverrideSwitch,
    val shouldUseProxy: ProxyPolicy,
    val transportDirectionsMapper: PublicTransportModelMapper
) : DirectionsRemoteRepository {

    override fun getTransportDirections(from: CoordinateEnterpriseModel, to: CoordinateEnterpriseModel): Single<List<PublicTransportEnterpriseModel>> {
        // Resets any proxy state left over from an earlier call's retries.
        setUseProxyInterceptor.setEnabled(shouldUseProxy.isProxyActive)

        // Failed requests are retried, paired with a retry count, while the proxy policy allows it
        val retried = service.getTransportDirections(
            LatLng(from.latitude, from.longitude),
            LatLng(to.latitude, to.longitude),
            "transit",
            "bus|subway|train|tram",
            true
        )
            .retryWhen { t: Flowable<Throwable> ->
                t.zipWith(
                    Flowable.range(1, 2),
                    DirectionsRetryHandler(
                        this
                    )
                ).flatMap(
                    DirectionsRetryCountMapper
                )
            }

        // Works like retried.map; the mapper turns one response into a list, and a mapper
        // exception fails the Single.
        return SingleMap(retried) { transportDirectionsMapper.map(it) }
    }
}
