/*
 * Looks up the identifier of a nearby place matching a keyword. The application coordinate is
 * converted by the coordinate mapper, then passed with radius, type and keyword to the repository,
 * whose Single is returned as is.
 */
package app.place

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.mapper2.CoordinateMapper
import app.model.CoordinateApplicationModel
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.place.PlaceRepository
import io.reactivex.Single
import javax.inject.Inject

class FindPlaceByKeywordUseCase @Inject constructor(
        private val placeRepository: PlaceRepository,
        private val coordinateMapper: CoordinateMapper,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : SingleUseCase<String, FindPlaceByKeywordUseCase.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: Params?): Single<String> {
        return if (params == null) {
            // Missing params become an error Single rather than a thrown exception, so the failure
            // reaches the subscriber.
            Single.error(Throwable("FindPlaceUseCase null params"))
        } else {
            placeRepository.getGooglePlaceIdNearby(
                    coordinateMapper.toEnterpriseModel(params.coordinate),
                    params.radius,
                    params.type,
                    params.keyword
            )
        }
    }

    /**
     * Unless the caller overrides them, radius is 500.0 and type is "lodging"; keyword has no
     * default and must be given.
     */
    data class Params(
            val coordinate: CoordinateApplicationModel,
            val radius: Double = 500.0,
            val type: String = "lodging",
            val keyword: String
    )
}
