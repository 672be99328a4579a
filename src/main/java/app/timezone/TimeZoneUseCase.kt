/*
 * Looks up time zone data for a coordinate at a given moment. Params carry an application-level
 * coordinate and a timestamp in milliseconds. The coordinate is mapped to the repository's model,
 * and the repository's Single is returned as is.
 */
package app.timezone

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.mapper2.CoordinateMapper
import app.model.CoordinateApplicationModel
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.timezone.TimeZoneRepository
import javax.inject.Inject
import io.reactivex.Single

class TimeZoneUseCase @Inject constructor(
    private val timeZoneRepository: TimeZoneRepository,
    private val coordinateMapper: CoordinateMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<TimeZoneApplicationModel, TimeZoneUseCase.Params>(
    threadExecutor = threadExecutor,
    postExecutionThread = postExecutionThread
) {

    override fun buildUseCaseSingle(params: Params?): Single<TimeZoneApplicationModel> = when (params) {
        // Missing params give a failing Single instead of a thrown exception, so the error reaches
        // the subscriber.
        null -> Single.error(Throwable("GetTimeZoneUseCase: null params"))
        else -> {
            val coordinate = coordinateMapper.toEnterpriseModel(params.coordinate)
            timeZoneRepository.getBy(coordinate, params.timestampInMillis)
        }
    }

    data class Params(
        val coordinate: CoordinateApplicationModel,
        val timestampInMillis: Long
    )
}
