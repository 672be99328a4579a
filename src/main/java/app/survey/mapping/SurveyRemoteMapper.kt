/*
 * Turns a remote review response into the enterprise survey model, or into null when the response
 * cannot be used. map hands the response to mapSurvey. mapSurvey checks the required fields,
 * builds the optional supplier and the tint, and expands each remote question through mapQuestions
 * into two model questions. mapSurvey catches any exception raised along the way, such as a
 * missing field, an unreadable colour or an unknown question type. As a result, one bad question
 * discards the whole survey, not just that question.
 */
package app.survey.mapping

import android.graphics.Color
import app.review2.ReviewResponse
import com.ixsatix.travel.enterprise.model.SurveyEnterpriseModel
import com.ixsatix.travel.enterprise.model.SurveyQuestionEnterpriseType
import javax.inject.Inject
import mapping2.Mapper

class SurveyRemoteMapper @Inject constructor() : Mapper<ReviewResponse, SurveyEnterpriseModel?> {

    override fun map(remoteModel: ReviewResponse): SurveyEnterpriseModel? {
        return mapSurvey(remoteModel)
    }

    private fun mapSurvey(remoteModel: ReviewResponse): SurveyEnterpriseModel? {
        return try {
            val reviewId = requireNotNull(remoteModel.reviewId)
            val tripItemId = remoteModel.tripItemId
            // The supplier is kept only when both the icon URL and the title are non-null and
            // non-empty; otherwise providerInfo is null, but the survey is still built.
            val supplier = remoteModel.supplier?.let { supplier ->
                val iconUrl = supplier.iconUrl
                val title = supplier.title

                if (!iconUrl.isNullOrEmpty() && !title.isNullOrEmpty()) {
                    SurveyEnterpriseModel.Supplier(iconUrl = iconUrl, name = title)
                } else {
                    null
                }
            }

            // A missing tint throws from requireNotNull, and a string that Color.parseColor cannot
            // read throws IllegalArgumentException; both end in the catch below, which returns
            // null.
            val tintColor = Color.parseColor(requireNotNull(remoteModel.tintHexColor))
            val imageUrl = remoteModel.imageUrl

            // requireNoNulls throws if any element is null. flatten joins the two-element lists
            // from mapQuestions, so three remote questions yield six model questions and keep
            // their original order.
            val questions = requireNotNull(remoteModel.questions).requireNoNulls()
                .map { mapQuestions(it) }
                .flatten()

            SurveyEnterpriseModel(
                reviewId = reviewId,
                tripItemId = tripItemId,
                providerInfo = supplier,
                tintColor = tintColor,
                imageUrl = imageUrl,
                questions = questions,
            )
        } catch (e: Exception) {
            null
        }
    }

    private fun mapQuestions(remoteModel: ReviewResponse.ResponseQuestion): List<SurveyEnterpriseModel.Question> {
        // An unrecognised type string falls through to the else branch, and requireNotNull then
        // throws, which makes mapSurvey return null for the whole response.
        val type: SurveyQuestionEnterpriseType = requireNotNull(when (remoteModel.type) {
            "rating" -> SurveyQuestionEnterpriseType.Rating(
                5,
                3
            )
            "starrating5" -> SurveyQuestionEnterpriseType.StarRating(
                5,
                3
            )
            "smileys5" -> SurveyQuestionEnterpriseType.SmileyRating(
                options = remoteModel.options ?: emptyList(),
                0
            )
            "yesno" -> SurveyQuestionEnterpriseType.YesNo(
                remoteModel.additionalText,
                false
            )
            "text" -> SurveyQuestionEnterpriseType.Text(answer = "")
            "multiSelect" -> SurveyQuestionEnterpriseType.MultiSelect(
                options = remoteModel.options ?: emptyList(),
                answer = null
            )
            "freetext" -> {

                SurveyQuestionEnterpriseType.FreeText(
                    remoteModel.placeholderText,
                    answer = ""
                )
            }
            else -> null
        })

        // A question without text or without an id throws here, so the entire survey is rejected.
        var text: String = requireNotNull(remoteModel.text)

        val question = SurveyEnterpriseModel.Question(
            questionId = requireNotNull(remoteModel.questionId),
            type = type,
            text = text
        )
        val additionalQuestionFactoryName = "Let us know how you feel"

        // Every question is followed by a free-text question with the same id.
        val additionalQuestion = SurveyEnterpriseModel.Question(
            questionId = requireNotNull(remoteModel.questionId),
            type = SurveyQuestionEnterpriseType.Text(answer = ""),
            text = additionalQuestionFactoryName
        )

        return listOf(question, additionalQuestion)
    }
}

/** The enterprise survey under the argument names mapSurvey passes (reviewId, providerInfo). */
internal fun SurveyEnterpriseModel(
    reviewId: String, tripItemId: String?, providerInfo: SurveyEnterpriseModel.Supplier?,
    tintColor: Int, imageUrl: String?, questions: List<SurveyEnterpriseModel.Question>
) = SurveyEnterpriseModel(reviewId, tripItemId, providerInfo, tintColor, imageUrl, questions)
