/*
 * Loads the reviews for a category and id from the review repository and returns them as a Single
 * of application models. Params carries the two lookup keys, and ReviewListMapper converts each
 * loaded list.
 */
package cylafen.review.usecase

import app.di6.InjectableMarker
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.review.ReviewApplicationModel
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.review.ReviewRepository
import javax.inject.Inject
import io.reactivex.Single

class GetCylafenReviewsUseCase @Inject constructor(
    private val cylafenRepository: ReviewRepository,
    private val injectableMarker: InjectableMarker,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<List<ReviewApplicationModel>, GetCylafenReviewsUseCase.Params>(
    threadExecutor,
    postExecutionThread
) {

    /**
     * A null params never reaches the repository. Single.error gets a message naming this use case
     * instead.
     */
    override fun buildUseCaseSingle(params: Params?): Single<List<ReviewApplicationModel>> {
        if (params == null) return Single.error(IllegalArgumentException("GetCylafenReviewsUseCase : null params"))
        // Both keys pass straight through. Params makes them non-null, so params itself is the
        // only null check needed.
        val cylafenReviews = cylafenRepository.getCylafenReviews(params.category, params.id)
        // maps the loaded reviews into application models
        return cylafenReviews.map(ReviewListMapper(this))
    }

    /**
     * Serves as a value-type lookup key: equal category and id give equal Params with the same
     * hash. For example, category "hotel" with id "7" equals any other Params built from those
     * same strings.
     */
    class Params(val category: String, val id: String) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Params) return false

            if (category != other.category) return false
            if (id != other.id) return false

            return true
        }

        override fun hashCode(): Int {
            var result = category.hashCode()
            result = 31 * result + id.hashCode()
            return result
        }

        override fun toString() = "Params(category=$category, id=$id)"
    }
}
