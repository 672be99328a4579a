/*
 * Fetches Google place autocomplete predictions and maps them to the enterprise model. Each call
 * sets the shared HostOverrideSwitch from ProxyPolicy, turns the type into a query value and sends
 * the request. Errors are zipped with Flowable.range(1, 2), so there are at most two retries,
 * numbered 1 and 2. PlaceRetryHandler either switches the proxy on for a retry or rethrows, which
 * fails the Single.
 */
package app.places.google

import app.network.HostOverrideSwitch
import com.ixsatix.travel.enterprise.model.place.PlaceAutocompleteEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceRequestEnterpriseType
import com.ixsatix.travel.enterprise.repository.place.GooglePlaceAutocompleteRemoteDataStore
import com.ixsatix.travel.remote.google.maps.GoogleMapsService
import io.reactivex.internal.operators.single.SingleMap
import place.mapper.GooglePlaceAutocompleteParamMapper
import place.mapper.PlaceAutocompleteMapper
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

/**
 * These fields are public so PlaceRetryHandler can read shouldUseProxy and enable
 * setUseProxyInterceptor.
 */
class PlaceAutocompleteRepository @Inject constructor(
    val service: GoogleMapsService,
    val setUseProxyInterceptor: HostOverrideSwitch,
    val shouldUseProxy: ProxyPolicy,
    val entityMapper: PlaceAutocompleteMapper,
    val paramMapper: GooglePlaceAutocompleteParamMapper
) : GooglePlaceAutocompleteRemoteDataStore {

    override fun getPlaceAutocomplete(input: String, type: PlaceRequestEnterpriseType?): Single<PlaceAutocompleteEnterpriseModel> {
        // Resets the switch on every call, so a proxy that an earlier retry turned on stays on
        // only while the policy reports it active.
        setUseProxyInterceptor.setEnabled(shouldUseProxy.isProxyActive)

        // The when is exhaustive over the enum, so a new constant must get a value here or this
        // won't compile; a null type gives null, which is sent as an empty string.
        val typeParam = when (type) {
            null -> null
            PlaceRequestEnterpriseType.Geocode -> "geocode"
            PlaceRequestEnterpriseType.Address -> "address"
            PlaceRequestEnterpriseType.Establishment -> "establishment"
            PlaceRequestEnterpriseType.Regions -> "(regions)"
            PlaceRequestEnterpriseType.Cities -> "(cities)"
        }

        // Failed requests are retried, paired with a retry count, while the proxy policy allows it
        val retried = service.getPlaceAutocomplete(input, typeParam.orEmpty())
            .retryWhen { t: Flowable<Throwable> ->
                t.zipWith(
                    Flowable.range(1, 2),
                    PlaceRetryHandler(
                        this
                    )
                ).flatMap(
                    PlaceRetryCountMapper
                )
            }

        // Works like retried.map: a success goes through entityMapper, and an exception from the
        // mapper fails the Single.
        return SingleMap(retried) { entityMapper.mapPlaceAutocomplete(it) }
    }

}
