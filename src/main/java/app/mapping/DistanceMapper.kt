/*
 * Turns the last known enterprise coordinate into a distance by converting it with the use case's
 * coordinateMapper, then taking the haversine distance to the requested coordinate.
 */
package app.mapping

import app.mapping.DistanceBetweenCoordinatesUseCase.DistanceParams
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import app.valbetec.haversineDistance

class DistanceMapper(private val useCase: DistanceBetweenCoordinatesUseCase,
                     private val params: DistanceParams) : Function1<CoordinateEnterpriseModel, Double> {
  override fun invoke(enterpriseCoordinate: CoordinateEnterpriseModel): Double =
      useCase.coordinateMapper.toAppModel(enterpriseCoordinate).haversineDistance(params.coordinate)
}
