/*
 * Turns timeline survey events into use-case calls. When a survey is completed, its questions are
 * converted to presentation questions, keeping only those that have an answer. These are then
 * converted to enterprise answer models and submitted with submitSurveyAnswersUseCase, and
 * TripSurveySubscriber gets the presentation model and trip id for the result. A survey answered
 * on its own is instead saved by id through saveSurveyUseCase. The private helpers at the end
 * adapt the types to the names used here.
 */
package app.timeline2

import app.cards.SurveySliceHolder
import app.timeline.UpdateCompletableObserver
import app.timeline.TimelinePresenter
import app.timeline.TripSurveySubscriber
import app.survey2.SaveSurveyUseCase
import app.survey2.SubmitSurveyAnswersUseCase
import com.ixsatix.travel.enterprise.model.SurveyQuestionAnswerEnterpriseModel
import com.ixsatix.travel.enterprise.model.SurveyQuestionEnterpriseType
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import survey.presentation.SurveyPresentationModel
import survey.presentation.SurveyPresentationModel.Question.Answer
import timeline.Survey

class SurveyAnswerBridge(
    private val activity: TimelineActivity
) : SurveySliceHolder.Callbacks {

    override fun onSurveyCompleted(survey: Survey) {
        val presenter = activity.getPresenter() as TimelinePresenter

        val surveyId = survey.surveyId
        val questions = survey.questions
        val title = survey.title
        val type = survey.type
        val count = survey.count
        val footer = survey.footer

        // A null question list gives no questions, through the private mapNotNull below. For
        // example, a smiley question that was answered, a free-text question left empty and a
        // message question together give one presentation question.
        val questionsEntity =
            questions.mapNotNull { question: Survey.SurveyQuestion ->
                val answerModel: Answer? = when (val question = question.answerType) {
                    is Survey.SurveyQuestion.QuestionType.SmileyRating -> question.answer
                        ?.let {
                            // A null answer skips the let, so an unanswered question never reaches
                            // this conversion with toInt().
                            Answer.SmileyRatingAnswer(
                                options = question.options,
                                answer = it.toInt()
                            )
                        }
                    is Survey.SurveyQuestion.QuestionType.FreeText -> question.answer
                        ?.let {
                            Answer.FreeTextAnswer(
                                placeholderText = question.placeholderText,
                                answer = it
                            )
                        }
                    is Survey.SurveyQuestion.QuestionType.YesNo -> question.answer
                        ?.let {
                            Answer.YesNoAnswer(question.additionalText, it)
                        }
                    is Survey.SurveyQuestion.QuestionType.Message -> null
                }
                // Message questions and unanswered ones arrive here as null and are left out by
                // mapNotNull.
                answerModel?.let {
                    SurveyPresentationModel.Question(
                        questionId = question.questionId,
                        type = it,
                        text = question.text
                    )
                }
            }

        val tripId = survey.tripId
        val tripSurvey = SurveyPresentationModel(
            surveyId = surveyId,
            title = title,
            type = type,
            count = count,
            footer = footer,
            questions = questionsEntity
        )
        // Convert the answered questions to the enterprise answer models
        val answers = tripSurvey.questions.map { questionModel ->
            val questionId = questionModel.questionId
            // The when has no else and is used as a value, so a new Answer type needs its own
            // branch here. Only smiley, free-text and yes/no answers come from the conversion
            // above.
            when (val answer = questionModel.answer) {
                is Answer.FreeTextAnswer -> SurveyQuestionAnswerEnterpriseModel(
                    questionId,
                    SurveyQuestionEnterpriseType.FreeText(answer.placeholderText, answer.answer)
                )
                is Answer.MultiSelectAnswer -> SurveyQuestionAnswerEnterpriseModel(
                    questionId,
                    SurveyQuestionEnterpriseType.MultiSelect(answer.options, answer.answer)
                )
                is Answer.RatingAnswer -> SurveyQuestionAnswerEnterpriseModel(
                    questionId,
                    SurveyQuestionEnterpriseType.Rating(answer.options, answer.answer)
                )
                is Answer.SmileyRatingAnswer -> SurveyQuestionAnswerEnterpriseModel(
                    questionId,
                    SurveyQuestionEnterpriseType.SmileyRating(answer.options, answer.answer)
                )
                is Answer.StarRatingAnswer -> SurveyQuestionAnswerEnterpriseModel(
                    questionId,
                    SurveyQuestionEnterpriseType.StarRating(answer.options, answer.answer)
                )
                is Answer.TextAnswer -> SurveyQuestionAnswerEnterpriseModel(
                    questionId,
                    SurveyQuestionEnterpriseType.Text(answer.text)
                )
                is Answer.YesNoAnswer -> SurveyQuestionAnswerEnterpriseModel(
                    questionId,
                    SurveyQuestionEnterpriseType.YesNo(answer.additionalText, answer.answer)
                )
            }
        }
        // The submit result is handled with the presentation model and trip id this subscriber
        // holds.
        val subscriber = TripSurveySubscriber(presenter, tripSurvey, tripId)
        val params = SubmitSurveyAnswersUseCase.Params(tripSurvey.surveyId, tripSurvey.title, tripId, answers)
        presenter.submitSurveyAnswersUseCase.execute(subscriber, params)
    }

    override fun onSurveyAnswered(surveyId: String?, tripId: String?) {
        val presenter = activity.getPresenter() as TimelinePresenter
        val observer = UpdateCompletableObserver(presenter)
        // Null ids are sent as empty strings; the save still runs.
        val params = SaveSurveyUseCase.Params(surveyId.orEmpty(), tripId.orEmpty())
        presenter.saveSurveyUseCase.execute(observer, params)
    }
}

/** The survey's questions, none when it has none. */
private fun <R : Any> List<Survey.SurveyQuestion>?.mapNotNull(transform: (Survey.SurveyQuestion) -> R?): List<R> =
    orEmpty().asSequence().mapNotNull(transform).toList()

/**
 * The answered survey under this bridge's names, in the constructor's order: the timeline
 * survey's title / type / count / footer slots hold the trip item id, supplier, tint colour and
 * image URL (as TripTimelineMapper fills them).
 */
private fun SurveyPresentationModel(
    surveyId: String,
    title: String?,
    type: SurveyPresentationModel.Supplier?,
    count: Int,
    footer: String?,
    questions: List<SurveyPresentationModel.Question>
) = SurveyPresentationModel(surveyId, title, type, count, footer, questions)

/** The survey's trip item id, sent as the submit's second value. */
private val SurveyPresentationModel.title: String? get() = tripItemId

/**
 * These let the answer mapping above read a rating's steps and a star answer's stars as options,
 * and a text answer as text.
 */
private val Answer.RatingAnswer.options: Int get() = steps
private val Answer.StarRatingAnswer.options: Int get() = stars
private val Answer.TextAnswer.text: String get() = answer
