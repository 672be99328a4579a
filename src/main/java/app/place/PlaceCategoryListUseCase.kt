/*
 * Reads the stored place-category list from the repository and maps each enterprise category to
 * the app's PlaceCategory, keeping the order; params are ignored.
 */
package app.place

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.place2.PlaceCategory
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.place.PlaceRepository
import io.reactivex.Single
import javax.inject.Inject
import place.category.mapping.PlaceCategoryMapper

class PlaceCategoryListUseCase @Inject constructor(
        private val placeRepository: PlaceRepository,
        private val placeCategoryMapper: PlaceCategoryMapper,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : SingleUseCase<List<PlaceCategory>, Unit>(threadExecutor = threadExecutor, postExecutionThread = postExecutionThread) {
    override fun buildUseCaseSingle(params: Unit?): Single<List<PlaceCategory>> {
        return placeRepository.placeCategoryList
                .map {
                    // The outer map transforms the Single's list and the inner one each element;
                    // an empty list stays empty, and a repository error passes through unmapped.
                    it.map { category -> placeCategoryMapper.toApplicationCategory(category) }
                }
    }
}
