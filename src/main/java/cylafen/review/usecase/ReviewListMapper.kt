/*
 * Converts enterprise reviews into application reviews by copying each field one to one.
 */
package cylafen.review.usecase

import app.review.ReviewApplicationModel
import com.ixsatix.travel.enterprise.model.ReviewEnterpriseModel

class ReviewListMapper(private val useCase: GetCylafenReviewsUseCase) :
    (List<ReviewEnterpriseModel>) -> List<ReviewApplicationModel> {

    /**
     * The output list is presized to the input size and keeps the input order; an empty input
     * gives an empty list.
     */
    override fun invoke(reviewEnterpriseModelList: List<ReviewEnterpriseModel>) =
        reviewEnterpriseModelList.mapTo(
            ArrayList<ReviewApplicationModel>(reviewEnterpriseModelList.size)
        ) {
            ReviewApplicationModel(
                id = it.id,
                user = it.user,
                rating = it.rating,
                review = it.review,
                date = it.date
            )
        }
}
