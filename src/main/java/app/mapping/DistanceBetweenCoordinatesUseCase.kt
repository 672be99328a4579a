package app.mapping

import com.ixsatix.travel.enterprise.repository.location.LocationRepository
import app.mapper2.CoordinateMapper
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.SingleUseCase
import app.model.CoordinateApplicationModel
import javax.inject.Inject
import ws.y_2

/**
 * Allows to calculate distance between the given coordinate and the last known location.
 */
class DistanceBetweenCoordinatesUseCase @Inject constructor(
    private val locationRepository: LocationRepository,
    val coordinateMapper: CoordinateMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<DistanceBetweenCoordinatesUseCase.DistanceParams>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: DistanceParams?): y_2<Double> = if (params == null) {
        y_2.e(Throwable("GetDistanceBetweenCoordinatesUseCase null params"))
    } else {
        lt.k_2(locationRepository.lastLocation, DistanceMapper(this, params))
    }

    data class DistanceParams(val coordinate: CoordinateApplicationModel) {
        override fun toString() = "Params(coordinate=$coordinate)"
    }
}
