/*
 * Returns null when the response has no region; otherwise it builds one filter for each transport
 * option that has a type.
 */
package mapper

import com.ixsatix.travel.enterprise.model.TransportOptionFilterEnterpriseModel
import com.ixsatix.travel.enterprise.model.TransportRegionPreferenceEnterpriseModel
import com.ixsatix.travel.enterprise.model.VehicleEnterpriseType
import transport.TransportOptionsOrderResponse
import javax.inject.Inject

/** Maps the transportoptionsorder answer to the region's transport preferences (null without a region). */
class TransportMapper @Inject constructor() {

    /**
     * A region with a null option list still yields a preference, with an empty filter list.
     */
    fun toRegionPreference(response: TransportOptionsOrderResponse): TransportRegionPreferenceEnterpriseModel? {
        val region = response.region ?: return null
        return TransportRegionPreferenceEnterpriseModel(
            region = region,
            transportPreferences = (response.transportOptions ?: emptyList()).mapNotNull { option ->
                option.type?.let {
                    // Typeless options are dropped; VehicleEnterpriseType.fromString converts the
                    // type text, and the other four fields are copied unchanged.
                    TransportOptionFilterEnterpriseModel(
                        type = VehicleEnterpriseType.fromString(it),
                        exclude = option.exclude,
                        preferred = option.preferred,
                        source = option.source,
                        sort = option.sort
                    )
                }
            }
        )
    }
}
