/*
 * Loads the latest transport option filters for an optional coordinate and returns them as a list,
 * which is empty when the repository has no stored preferences. Params carries the coordinate as
 * an application model, and the mapper converts it to the enterprise model before the repository
 * call.
 */
package transport2

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.mapper2.CoordinateMapper
import app.model.CoordinateApplicationModel
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.model.TransportOptionFilterEnterpriseModel
import com.ixsatix.travel.enterprise.repository.transport.PublicTransportOptionsRepository
import javax.inject.Inject
import io.reactivex.Single

class GetLatestPreferencesUseCase @Inject constructor(private val transportOptionsRepository: PublicTransportOptionsRepository,
                                                      private val coordinateMapper: CoordinateMapper,
                                                      threadExecutor: ThreadExecutor,
                                                      postExecutionThread: PostExecutionThread)
    : SingleUseCase<List<TransportOptionFilterEnterpriseModel>, GetLatestPreferencesUseCase.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: Params?): Single<List<TransportOptionFilterEnterpriseModel>> {
        // Null params and null coordinates both give a null coordinate without calling the mapper,
        // so the repository then receives null.
        val coordinate = params?.coordinates?.let(coordinateMapper::toEnterpriseModel)
        // An empty Optional maps to an empty list rather than an error, so callers do not have to
        // handle a missing value separately.
        return transportOptionsRepository.getLatestPreferences(coordinate)
            .map { if (it.isPresent) it.get().transportPreferences else listOf() }
    }

    data class Params(val coordinates: CoordinateApplicationModel?) {
    }
}
