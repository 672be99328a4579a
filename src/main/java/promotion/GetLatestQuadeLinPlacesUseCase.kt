/*
 * Loads the latest locations of one type within a radius of a coordinate and turns each into a
 * place model. The coordinate is converted to enterprise form for the repository query. The
 * resulting list is converted by MapPromotionLocations, which takes its mappers from this use
 * case's placeMapper.
 */
package promotion

import app.di4.PlaceMapper
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.mapper2.CoordinateMapper
import app.model.CoordinateApplicationModel
import app.place2.PlaceApplicationModel
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.model.promotion.QuadeLinEnterpriseModel
import com.ixsatix.travel.enterprise.repository.promotion.QuadeLinRepository
import javax.inject.Inject
import io.reactivex.Single

class GetLatestQuadeLinPlacesUseCase @Inject constructor(
    private val quadeLinRepository: QuadeLinRepository,
    private val coordinateMapper: CoordinateMapper,
    val placeMapper: PlaceMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<List<PlaceApplicationModel>, GetLatestQuadeLinPlacesUseCase.Params?>(threadExecutor, postExecutionThread) {

    /**
     * Query inputs: the centre point, the search radius in meters, and the single location type to
     * match.
     */
    data class Params(
        val coordinate: CoordinateApplicationModel,
        val radiusInMeters: Double,
        val locationType: QuadeLinEnterpriseModel.Type
    )

    override fun buildUseCaseSingle(params: Params?): Single<List<PlaceApplicationModel>> {
        /**
         * Null params don't throw at build time; they give a Single that fails with
         * IllegalStateException when subscribed.
         */
        return if (params == null) {
            Single.fromCallable { error("GetLatestQuadeLinPlacesUseCase : null params") }
        } else {
            // MapPromotionLocations reads placeMapper through this instance, so that field has to
            // stay visible outside the class.
            quadeLinRepository
                .getLatestWithCoordinate(
                    coordinateMapper.toEnterpriseModel(params.coordinate),
                    params.radiusInMeters,
                    params.locationType
                )
                .map(MapPromotionLocations(this))
        }
    }
}
