package place.mapper

import app.maps.model.GeocodeResponse
import app.maps.model.GeocodeResponse.Result as GeocodeResult
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import mapping2.Mapper

import javax.inject.Inject

class GeocodeCoordinateMapper
@Inject constructor() : Mapper<GeocodeResponse, CoordinateEnterpriseModel> {
    fun mapCoordinate(remoteModel: GeocodeResponse): CoordinateEnterpriseModel {
        val geocodeResult: GeocodeResult =
            remoteModel.results?.get(0)
                ?: throw java.lang.IllegalArgumentException(
                    "GeocodeResponse can't be null"
                )
        return CoordinateEnterpriseModel(
            geocodeResult.geometry?.location?.lat?.toDouble() ?: throw java.lang.IllegalArgumentException(
                "GeocodeResponse latitude can't be null"
            ),
            geocodeResult.geometry?.location?.lng?.toDouble() ?: throw java.lang.IllegalArgumentException(
                "GeocodeResponse longitude can't be null"
            )
        )

    }

    // Delegates to mapCoordinate, so callers that hold the Mapper interface get the same null
    // checks.
    override fun map(remoteModel: GeocodeResponse): CoordinateEnterpriseModel =
        mapCoordinate(remoteModel)
}
