/*
 * Finds places near a coordinate in a category, choosing the repository call by the content
 * provider in the params. Each branch yields a Single of enterprise place models. One final
 * mapping turns them into application places. The Google branch first wraps each bare result into
 * a full enterprise model, so all branches share that final mapping.
 */
package app.place

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.mapper2.CoordinateMapper
import app.model.CoordinateApplicationModel
import app.place2.Place
import app.place2.PlaceCategory
import app.config.AppConfigurationModel.Features.Feature.Discover.DiscoverProvider
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import com.ixsatix.travel.enterprise.repository.place.PlaceRepository
import io.reactivex.Single
import javax.inject.Inject
import place.category.mapping.PlaceCategoryMapper
import place.category.mapping.PlaceMapper

class FindPlacesByCategoryUseCase @Inject constructor(
        private val placeRepository: PlaceRepository,
        private val placeMapper: PlaceMapper,
        private val categoryMapper: PlaceCategoryMapper,
        private val coordinateMapper: CoordinateMapper,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : SingleUseCase<List<Place>, FindPlacesByCategoryUseCase.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: Params?): Single<List<Place>> {
        return if (params == null) {
            Single.error(Throwable("FindPlaceUseCase null params"))
        } else {
            // Destructuring follows the declaration order of Params: coordinate, radius, category,
            // keyword, contentProvider. Keyword is skipped here and read later as params.keyword.
            val (coordinate, radius, category, _, contentProvider) = params
            // Cylafen and Alrevia get their own calls; every other provider falls through to the
            // Google search.
            val place = when (contentProvider) {
                DiscoverProvider.Cylafen -> placeRepository.getCylafenPlacesNearby(
                        coordinateMapper.toEnterpriseModel(coordinate),
                        radius,
                        categoryMapper.toEnterpriseCategory(category),
                        keyword = params.keyword.orEmpty()
                )
                // Only coordinate and radius are passed here, so category and keyword do not
                // narrow Alrevia results.
                DiscoverProvider.Alrevia -> placeRepository.getAlreviaPlacesNearby(coordinateMapper.toEnterpriseModel(coordinate), radius)
                else -> {
                    // A null keyword is passed as orEmpty() of it, the same as in the Cylafen
                    // branch.
                    placeRepository.getGooglePlaceNearby(
                            coordinateMapper.toEnterpriseModel(coordinate),
                            radius,
                            categoryMapper.toEnterpriseCategory(category),
                            params.keyword.orEmpty()
                    ).map { list ->
                        // Google results only carry the place point; the remaining details stay empty
                        list.map {
                            PlaceEnterpriseModel(it, null, null, null, null, null, null, null, emptyList(), emptyList(), null,
                                    PlaceEnterpriseModel.PlaceOpeningHours(null, emptyList()), emptyList(), emptyList(), null, false)
                        }
                    }
                }
            }
            // The mapping runs element by element, so an empty list from any provider stays an
            // empty list.
            place.map { list ->
                list.map { placeMapper.toApplicationPlace(it) }
            }
        }
    }

    /**
     * Keyword has a default of null, so it sits before contentProvider; callers that skip it must
     * name contentProvider.
     */
    data class Params(
            val coordinate: CoordinateApplicationModel,
            val radius: Double,
            val category: PlaceCategory,
            val keyword: String? = null,
            val contentProvider: DiscoverProvider
    )

    /** Params under the name the discover screen builds them with. */
    companion object {
        /**
         * Leaves keyword null, so the search runs with no keyword filter beyond what orEmpty
         * passes on.
         */
        fun FindPlacesByCategoryParams(coordinate: CoordinateApplicationModel, radius: Double, category: PlaceCategory, contentProvider: DiscoverProvider) =
            Params(coordinate, radius, category, contentProvider = contentProvider)
    }
}
