/*
 * Fetches the repository's last known location as a Single and converts the value to the
 * application coordinate model through the mapper. It takes no parameters. The thread executor and
 * post-execution thread are only handed on to the SingleUseCase base.
 */
package location2

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.mapper2.CoordinateMapper
import app.model.CoordinateApplicationModel
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.location.LocationRepository
import javax.inject.Inject
import io.reactivex.Single

class GetLastLocationUseCase @Inject constructor(private val locationRepository: LocationRepository,
                                                 private val coordinateMapper: CoordinateMapper,
                                                 threadExecutor: ThreadExecutor,
                                                 postExecutionThread: PostExecutionThread)
    : SingleUseCase<CoordinateApplicationModel, Unit>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: Unit?): Single<CoordinateApplicationModel> {
        // A failing repository Single passes its error through unchanged, because nothing recovers
        // from errors before or after the mapping.
        return locationRepository.getLastLocation()
            .map(coordinateMapper::toAppModel)
    }
}
