/*
 * Adapts the remote review API to the survey repository contract. Fetched reviews are turned into
 * survey models by the question mapper, and user answers become a single ReviewRequest for
 * posting. getQuestions maps a whole list and drops reviews the mapper cannot convert, while
 * getQuestionsBy fails on such a review. postAnswers flattens each answer into a value and a type
 * string, and folds any text answer into rating and choice answers as a comment.
 */
package survey2

import app.review2.ReviewRequest
import app.survey.mapping.SurveyMapperFactory
import app.survey.mapping.SurveyRemoteMapper
import com.ixsatix.travel.enterprise.model.SurveyEnterpriseModel
import com.ixsatix.travel.enterprise.model.SurveyQuestionAnswerEnterpriseModel
import com.ixsatix.travel.enterprise.model.SurveyQuestionEnterpriseType
import com.ixsatix.travel.enterprise.repository.survey.SurveyRemoteDataStore
import com.ixsatix.travel.remote.RoadmapService
import javax.inject.Inject
import io.reactivex.Completable
import io.reactivex.Single

internal class SurveyRemoteDataStoreImpl @Inject constructor(
    private val roadmapService: RoadmapService,
    private val questionMapper: SurveyRemoteMapper,
    private val answerMapper: SurveyMapperFactory
) : SurveyRemoteDataStore {

    /**
     * Emits one model per accepted review, in response order. An empty response, or one where
     * every mapping returns null, gives an empty list rather than an error.
     */
    override fun getQuestions(): Single<List<SurveyEnterpriseModel>> {
        return roadmapService.getReviews().map { response ->
            val result = mutableListOf<SurveyEnterpriseModel>()
            for (review in response) {
                val mappedReview = questionMapper.map(review)
                if (mappedReview != null) {
                    result += mappedReview
                }
            }
            result
        }
    }

    override fun getQuestionsBy(questionId: String, tripItemId: String): Single<SurveyEnterpriseModel> {
        // A review the mapper returns null for fails the Single (RxJava rejects null values).
        return roadmapService.getReviewsBy(questionId, tripItemId).map { questionMapper.map(it)!! }
    }

    /**
     * If the list has no Text answer, every rating and choice answer gets an empty comment rather
     * than null. A Text answer is still sent as its own question as well.
     */
    override fun postAnswers(reviewId: String, tripItemId: String?, itemId: String, answers: List<SurveyQuestionAnswerEnterpriseModel>): Completable {
        // The first text answer is attached as comment to every rating and choice answer
        val freeText = answers.firstOrNull { it.answer is SurveyQuestionEnterpriseType.Text }?.answer as? SurveyQuestionEnterpriseType.Text
        // Answers map one-to-one, in order, to questions, and the value depends on the variant.
        // YesNo true becomes "yes". A SmileyRating answer is an index, so answer 2 sends
        // options[2]. The type string carries a size: a SmileyRating with 5 options is sent as
        // "smileys5", and a StarRating with 5 stars as "starrating5".
        return roadmapService.postReviews(
            ReviewRequest(reviewId, tripItemId, itemId,
                answers.map { answer ->
                    ReviewRequest.Question(
                        value = when (val type = answer.answer) {
                            is SurveyQuestionEnterpriseType.Rating -> ReviewRequest.Question.Rating(type.answer, freeText?.answer ?: "")
                            is SurveyQuestionEnterpriseType.YesNo -> ReviewRequest.Question.ChoiceAndComment(if (type.answer) "yes" else "no", freeText?.answer ?: "")
                            is SurveyQuestionEnterpriseType.StarRating -> ReviewRequest.Question.Rating(type.answer, freeText?.answer ?: "")
                            is SurveyQuestionEnterpriseType.SmileyRating -> ReviewRequest.Question.ChoiceAndComment(type.options[type.answer] as String, freeText?.answer ?: "")
                            is SurveyQuestionEnterpriseType.MultiSelect -> type.options
                            is SurveyQuestionEnterpriseType.FreeText -> type.answer
                            is SurveyQuestionEnterpriseType.Text -> type.answer
                        },
                        questionId = answer.questionId,
                        type = when (val type = answer.answer) {
                            is SurveyQuestionEnterpriseType.Rating -> "rating"
                            is SurveyQuestionEnterpriseType.SmileyRating -> "smileys" + type.options.size
                            is SurveyQuestionEnterpriseType.YesNo -> "yesno"
                            is SurveyQuestionEnterpriseType.FreeText -> "freetext"
                            is SurveyQuestionEnterpriseType.StarRating -> "starrating" + type.stars
                            is SurveyQuestionEnterpriseType.MultiSelect -> "multiSelect"
                            is SurveyQuestionEnterpriseType.Text -> "text"
                        }
                    )
                }
            )
        )
    }

}
