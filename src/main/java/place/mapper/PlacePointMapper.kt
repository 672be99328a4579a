/*
 * Builds a map point from one nearby-search result, tagged with the category the caller passes in.
 * The name, the latitude and longitude of the location, and the placeId are required;
 * requireNotNull throws IllegalArgumentException when any of them is missing.
 */
package place.mapper

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.model.place.PlacePointEnterpriseModel
import app.maps.model.NearbyResponse.Result as NearbyResult

import javax.inject.Inject

class PlacePointMapper
    @Inject
    internal constructor()
{
    fun toPlacePoint(
        nearbyResult: NearbyResult,
        category: PlaceEnterpriseCategory
    ): PlacePointEnterpriseModel {
        // hasPhotos is false both when photos is null and when it is an empty list.
        return PlacePointEnterpriseModel(
            name = requireNotNull(nearbyResult.name),
            coordinate = requireNotNull(nearbyResult.geometry?.location?.let {
                CoordinateEnterpriseModel(
                    requireNotNull(it.lat).toDouble(),
                    requireNotNull(it.lng).toDouble()
                )
            }),
            type = category,
            source = PlacePointEnterpriseModel.Source.Google(requireNotNull(nearbyResult.placeId)),
            hasPhotos = nearbyResult.photos?.isNotEmpty() ?: false
        )
    }
}
