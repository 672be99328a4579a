/*
 * Finds the single place closest to the requested coordinate, as the map step of the
 * nearest-office use case. Each place's point coordinate is mapped to an application coordinate,
 * measured by haversine distance to params.coordinate and wrapped as a DistanceEnterpriseModel,
 * and the place with the smallest meters value is returned.
 */
package app.place

import app.place2.OfficeDistanceModel
import com.ixsatix.travel.enterprise.model.DistanceEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import app.valbetec.haversineDistance
import java.util.Optional

internal class FindNearestPlaceFunction(
    private val useCase: GetDistanceToNearestOfficeUseCase,
    private val params: GetDistanceToNearestOfficeUseCase.Params
) : (List<PlaceEnterpriseModel>) -> Optional<OfficeDistanceModel> {

    override fun invoke(placeModels: List<PlaceEnterpriseModel>): Optional<OfficeDistanceModel> {
        // An empty list yields Optional.empty; when two distances are equal, minByOrNull keeps the
        // first place in list order.
        return placeModels.map { it.placePoint }
            .map {
                val officeCoordinate = useCase.coordinateMapper.toAppModel(it.coordinate)
                OfficeDistanceModel(
                    name = it.name,
                    distance = DistanceEnterpriseModel.distanceWithMeters(officeCoordinate.haversineDistance(params.coordinate))
                )
            }
            .minByOrNull { it.distance.meters }
            .run { Optional.ofNullable(this) }
    }
}
