/*
 * Builds the list of categories to show. It combines the repository's built-in categories with an
 * optional top-destination entry and any custom categories. The result is converted to application
 * categories. Configuration decides the top-destination entry, and a failed custom-category fetch
 * still yields the built-in list.
 */
package app.place

import config.AppConfigProvider
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.place2.PlaceCategory
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.repository.place.PlaceRepository
import io.reactivex.Single
import javax.inject.Inject
import place.category.mapping.PlaceCategoryMapper

class GetPlaceCategoriesUseCase @Inject constructor(
        private val placeRepository: PlaceRepository,
        private val appConfiguration: AppConfigProvider,
        private val categoryMapper: PlaceCategoryMapper,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : SingleUseCase<List<PlaceCategory>, Unit>(threadExecutor, postExecutionThread) {
    /** The repository and mapper, for the category screen's fallback to the held categories. */
    val repository: PlaceRepository get() = placeRepository
    /**
     * Both getters return the injected instances directly, with no copy.
     */
    val placeCategoryMapper: PlaceCategoryMapper get() = categoryMapper

    override fun buildUseCaseSingle(params: Unit?): Single<List<PlaceCategory>> {
        // Both flags must be true; an enabled but hidden feature adds no top-destination entry.
        val shouldIncludeTopDestination = appConfiguration.get().features.topDestinations.enabled &&
                appConfiguration.get().features.topDestinations.visible

        // The list is built once per call and then mutated inside the map below, so each build
        // gets its own list.
        val filterList = mutableListOf<PlaceEnterpriseCategory>().apply {
            addAll(placeRepository.getAllPlaceCategoryList())
            if (shouldIncludeTopDestination) {
                // The entry is added after the built-in categories, so it appears after them and
                // before any custom ones.
                add(PlaceEnterpriseCategory.TopDestination(null))
            }
        }
        return placeRepository.getLatestCustomCategories()
                .map { customFilters ->
                    if (customFilters.isNotEmpty()) filterList.addAll(customFilters)
                    // Each enterprise category, custom ones included, passes through the same
                    // mapper.
                    filterList.map(categoryMapper::toApplicationCategory)
                }
                // without custom categories, fall back to the built-in ones
                .onErrorReturn { filterList.map(categoryMapper::toApplicationCategory) }
    }
}
