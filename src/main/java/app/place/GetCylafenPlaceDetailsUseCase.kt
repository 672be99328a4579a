/*
 * Fetches details for one Cylafen place, given its identifier and category. The application
 * category is first converted to the enterprise category the repository expects. The returned
 * enterprise model is then mapped to an application place. Null params short-circuit to an error
 * Single.
 */
package app.place

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.place2.Place
import app.place2.PlaceCategory
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.place.PlaceRepository
import io.reactivex.Single
import javax.inject.Inject
import place.category.mapping.PlaceCategoryMapper
import place.category.mapping.PlaceMapper

class GetCylafenPlaceDetailsUseCase @Inject constructor(
        private val placeMapper: PlaceMapper,
        private val categoryMapper: PlaceCategoryMapper,
        private val placeRepository: PlaceRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : SingleUseCase<Place, GetCylafenPlaceDetailsUseCase.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: Params?): Single<Place> {
        return if (params == null) {
            // No repository call is made when params are missing; the error is delivered through
            // the Single.
            Single.error(Throwable("GetCylafenPlaceDetailsUseCase : null params"))
        } else {
            // Destructuring relies on the order of Params: cylafenId first, category second.
            val (cylafenId, category) = params
            // The category travels with the identifier, so the lookup needs both values.
            placeRepository
                    .getCylafenPlaceDetails(cylafenId, categoryMapper.toEnterpriseCategory(category))
                    .map { placeMapper.toApplicationPlace(it) }
        }
    }

    /**
     * Field order matters because buildUseCaseSingle destructures by position.
     */
    data class Params(val cylafenId: String, val category: PlaceCategory)

    /** Params under the name the discover screen builds them with. */
    companion object {
        /**
         * Takes the fully qualified PlaceCategory, the same type imported above, and forwards both
         * values unchanged.
         */
        fun GetCylafenPlaceDetailsParams(cylafenId: String, category: app.place2.PlaceCategory) = Params(cylafenId, category)
    }
}
