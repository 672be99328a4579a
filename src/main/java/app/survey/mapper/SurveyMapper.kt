/*
 * Converts a survey from the enterprise model into the presentation model in one pass. Scalar
 * fields are copied, the optional supplier is rebuilt, and each question is rebuilt with an answer
 * type that matches its enterprise question type. The mapper holds no state, so one injected
 * instance can serve any number of calls.
 */
package app.survey.mapper

import com.ixsatix.travel.enterprise.model.SurveyEnterpriseModel
import com.ixsatix.travel.enterprise.model.SurveyQuestionEnterpriseType
import javax.inject.Inject
import survey.presentation.SurveyPresentationModel

class SurveyMapper @Inject constructor() {

    /**
     * Questions keep their order, and an empty list gives an empty list. imageUrl becomes
     * bottomImageUrl. The when that picks each Answer subtype is used as a value and has no else
     * branch, so a new enterprise question type will not compile until a branch is added here.
     */
    fun toSurveyViewState(model: SurveyEnterpriseModel): SurveyPresentationModel =
        SurveyPresentationModel(
            surveyId = model.surveyId,
            tripItemId = model.tripItemId,
            supplier = model.supplier?.run {
                // Runs only when a supplier exists, and inside run iconUrl and name are read from
                // that supplier. A null supplier leaves the presentation supplier null.
                SurveyPresentationModel.Supplier(
                    iconUrl = iconUrl,
                    name = name
                )
            },
            tintColor = model.tintColor,
            bottomImageUrl = model.imageUrl,
            questions = model.questions.map { question ->
                SurveyPresentationModel.Question(
                    questionId = question.questionId,
                    type = when (val type = question.type) {
                        is SurveyQuestionEnterpriseType.Rating -> SurveyPresentationModel.Question.Answer.RatingAnswer(type.steps, type.answer)
                        is SurveyQuestionEnterpriseType.MultiSelect -> SurveyPresentationModel.Question.Answer.MultiSelectAnswer(type.options, type.answer)
                        is SurveyQuestionEnterpriseType.StarRating -> SurveyPresentationModel.Question.Answer.StarRatingAnswer(type.stars, type.answer)
                        is SurveyQuestionEnterpriseType.Text -> SurveyPresentationModel.Question.Answer.TextAnswer(type.answer)
                        is SurveyQuestionEnterpriseType.SmileyRating -> SurveyPresentationModel.Question.Answer.SmileyRatingAnswer(type.options, type.answer)
                        is SurveyQuestionEnterpriseType.YesNo -> SurveyPresentationModel.Question.Answer.YesNoAnswer(type.additionalText, type.answer)
                        is SurveyQuestionEnterpriseType.FreeText -> SurveyPresentationModel.Question.Answer.FreeTextAnswer(type.placeholderText, type.answer)
                    }, text = question.text
                )
            }
        )
}

/** The presentation model under the argument name SurveyMapper passes for its image (imageUrl). */
internal fun SurveyPresentationModel(
    surveyId: String, tripItemId: String?, supplier: SurveyPresentationModel.Supplier?,
    tintColor: Int, bottomImageUrl: String?, questions: List<SurveyPresentationModel.Question>
) = SurveyPresentationModel(surveyId, tripItemId, supplier, tintColor, bottomImageUrl, questions)
