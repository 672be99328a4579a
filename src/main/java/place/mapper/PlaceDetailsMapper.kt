/*
 * Maps a geocode response to an address by passing the first result's address components to
 * AddressComponentsMapper.mapAddress.
 */
package place.mapper

import app.maps.model.GeocodeResponse
import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel
import mapping2.Mapper

import javax.inject.Inject

class PlaceDetailsMapper @Inject internal constructor(private val addressMapper: AddressComponentsMapper) :
    Mapper<GeocodeResponse, AddressEnterpriseModel> {

    override fun map(remoteModel: GeocodeResponse): AddressEnterpriseModel {
        // Null entries are dropped. A null result list, first result or component list throws
        // IllegalArgumentException.
        val addressComponents = remoteModel.results?.get(0)?.addressComponents
            ?.filterNotNull()
            ?: throw IllegalArgumentException("PlaceDetailsResponse can't be null")

        return addressMapper.mapAddress(addressComponents)
    }
}
