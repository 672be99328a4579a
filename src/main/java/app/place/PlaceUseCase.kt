/*
 * Assembles the place-category list and saves it to the repository: it starts from the base
 * categories, puts any custom categories in front of them, then optionally top destinations and
 * finally Restaurant at the very front. A failed save is swallowed in both the normal and the
 * fallback path, so it never fails the returned Completable.
 */
package app.place

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.repository.place.PlaceRepository
import config.AppConfigProvider
import io.reactivex.Completable
import javax.inject.Inject

class PlaceUseCase @Inject constructor(
        private val placeRepository: PlaceRepository,
        private val appConfiguration: AppConfigProvider,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : CompletableUseCase<Unit>(threadExecutor = threadExecutor, postExecutionThread = postExecutionThread) {
    /**
     * The base list and the top-destinations flag, which needs both enabled and visible, are read
     * when the Completable is built, not when it is subscribed.
     */
    override fun buildUseCaseCompletable(params: Unit?): Completable {
        //Build the list of base categories
        val categories = placeRepository.getBasePlaceCategoryList().toMutableList()

        //Add top destinations if needed
        val addTopDestinations = appConfiguration.get().features.topDestinations.enabled &&
                appConfiguration.get().features.topDestinations.visible

        // Fetch custom categories and push category list to repository
        return placeRepository
                .latestCustomCategories
                //Add them to the list if they are success
                .flatMapCompletable { customCategories ->
                    if (customCategories.isNotEmpty()) {
                        categories.addAll(0, customCategories)
                    }
                    if (addTopDestinations) {
                        categories.add(0, PlaceEnterpriseCategory.TopDestination(null))
                    }
                    // Restaurant is inserted at index 0 last, so with base [A, B], custom [C] and
                    // top destinations on, the saved list is [Restaurant, TopDestination(null), C,
                    // A, B].
                    categories.add(0, PlaceEnterpriseCategory.Restaurant)
                    placeRepository.savePlaceCategoryList(categories).onErrorComplete()
                }
                //Add base categories if custom categories fail to load
                .onErrorResumeNext {
                    if (addTopDestinations) {
                        categories.add(0, PlaceEnterpriseCategory.TopDestination(null))
                    }
                    categories.add(0, PlaceEnterpriseCategory.Restaurant)
                    placeRepository.savePlaceCategoryList(categories).onErrorComplete()
                }
    }
}
