/*
 * Fetches transport preferences for a coordinate from RoadmapService and maps the response into an
 * optional region preference.
 */
package transport

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.TransportRegionPreferenceEnterpriseModel
import com.ixsatix.travel.enterprise.repository.transport.TransportPreferenceRemoteDatastore
import com.ixsatix.travel.remote.RoadmapService
import io.reactivex.Single
import java.util.Optional
import javax.inject.Inject
import mapper.TransportMapper

class RemoteTransportPreferenceDatastore @Inject constructor(
    private val roadmapService: RoadmapService,
    private val transportMapper: TransportMapper
) : TransportPreferenceRemoteDatastore {

    override fun get(coordinate: CoordinateEnterpriseModel?): Single<Optional<TransportRegionPreferenceEnterpriseModel>> {
        // A null coordinate is not rejected here; it sends null latitude and longitude to the
        // service.
        return roadmapService.getTransportPreferences(coordinate?.latitude, coordinate?.longitude)
            .map {
                // Optional is needed because a Single cannot emit null, so a null mapper result
                // becomes Optional.empty() instead of an error.
                Optional.ofNullable(transportMapper.toRegionPreference(response = it))
            }
    }

}
