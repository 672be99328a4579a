/*
 * Computes how far a given coordinate is from the last known location: the repository's last
 * location is mapped by DistanceMapper, which reads this use case's coordinateMapper and the
 * captured params.
 */
package app.mapping

import io.reactivex.Single
import com.ixsatix.travel.enterprise.repository.location.LocationRepository
import app.mapper2.CoordinateMapper
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.SingleUseCase
import app.model.CoordinateApplicationModel
import javax.inject.Inject

/**
 * Allows to calculate distance between the given coordinate and the last known location.
 */
class DistanceBetweenCoordinatesUseCase @Inject constructor(
    private val locationRepository: LocationRepository,
    val coordinateMapper: CoordinateMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<Double, DistanceBetweenCoordinatesUseCase.DistanceParams>(threadExecutor, postExecutionThread) {

    /**
     * A null params fails the Single with an error instead of throwing, so subscribers see it in
     * onError.
     */
    override fun buildUseCaseSingle(params: DistanceParams?): Single<Double> = if (params == null) {
        Single.error(Throwable("GetDistanceBetweenCoordinatesUseCase null params"))
    } else {
        // The distance is computed only when the last location emits, and the mapper holds the
        // params from build time.
        locationRepository.getLastLocation().map(DistanceMapper(this, params))
    }

    data class DistanceParams(val coordinate: CoordinateApplicationModel) {
        override fun toString() = "Params(coordinate=$coordinate)"
    }
}
