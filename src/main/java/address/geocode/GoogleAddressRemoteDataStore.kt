/*
 * Fetches addresses and coordinates for the address repository from two sources. Forward lookups
 * call GoogleMapsService.getGeocode and turn the response into enterprise models with the injected
 * mappers. The reverse lookup uses the platform Geocoder instead. Every method returns a Single;
 * the geocode calls map the service's Single, so an exception thrown by a mapper reaches the
 * subscriber as an error.
 */
package address.geocode

import address.mapping.AddressMapper
import android.content.Context
import android.location.Geocoder
import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.GeocodeAddressEnterpriseModel
import com.ixsatix.travel.enterprise.repository.address.AddressRemoteDataStore
import com.ixsatix.travel.remote.google.maps.GoogleMapsService
import place.mapper.GeocodeCoordinateMapper
import place.mapper.PlaceDetailsMapper
import io.reactivex.Single

import java.util.Locale

import javax.inject.Inject

class GoogleAddressRemoteDataStore
    @Inject
    internal constructor(
        context: Context,
        private val addressMapper: AddressMapper,
        private val googleMapsService: GoogleMapsService,
        private val geocodeResponseMapper: PlaceDetailsMapper,
        private val geocodeCoordinateMapper: GeocodeCoordinateMapper
    ) : AddressRemoteDataStore
{
    // Built once per instance with the default locale read at construction, so later locale
    // changes do not reach it.
    private val geocoder: Geocoder = Geocoder(context, Locale.getDefault())

    override fun getFromAddress(address: String, region: String?): Single<AddressEnterpriseModel?>? {
        // A null region is sent as an empty string, and PlaceDetailsMapper reads only the first
        // geocode result.
        return googleMapsService.getGeocode(address, region ?: "").map(geocodeResponseMapper::map)
    }

    override fun getFromAddressFormatted(address: String, region: String?): Single<String?>? {
        return googleMapsService.getGeocode(address, region ?: "").map {
            it?.results?.get(0)?.formattedAddress
        }
    }

    override fun getFromLocation(coordinate: CoordinateEnterpriseModel): Single<AddressEnterpriseModel?>? {
        return try {
            // The Geocoder lookup runs right away on the calling thread, not on subscription, and
            // asks for at most one result; any exception it throws becomes an error Single.
            val results = geocoder.getFromLocation(coordinate.latitude, coordinate.longitude, 1)
            if (results.isNullOrEmpty()) {
                Single.error(Throwable("No address found"))
            } else {
                val first = results.first()
                // A mapper that returns null gives the same No address found error as an empty
                // result list.
                addressMapper.fromAddress(first)?.let {
                    Single.just(it)
                } ?: Single.error(Throwable("No address found"))
            }
        } catch (exception: Exception) {
            Single.error(exception)
        }
    }

    override fun getGeocodeFromLocation(location: String): Single<GeocodeAddressEnterpriseModel?>? {
        // The region is fixed to en here, and both the coordinates and the address come from the
        // first result of the same response.
        return googleMapsService.getGeocode(location, "en").map {
            val coordinates = geocodeCoordinateMapper.mapCoordinate(it)
            val addressEnterpriseModel = geocodeResponseMapper.map(it)
            GeocodeAddressEnterpriseModel(coordinates, addressEnterpriseModel)
        }
    }
}
