/*
 * Holds a trip's survey as plain data, with an optional title, supplier, footer and list of
 * questions. Each question has a replaceable answer type from a sealed set, and hasAnswer tells
 * whether that type carries an answer.
 */
package timeline

import survey.presentation.SurveyPresentationModel

class Survey(
    val surveyId: String,
    val tripId: String,
    val title: String?,
    val type: SurveyPresentationModel.Supplier?,
    val count: Int,
    val footer: String?,
    val questions: List<SurveyQuestion>?,
) {

    /**
     * answerType is a var, so a question's answer type can be swapped in place, for instance
     * YesNo(text, null) for YesNo(text, true).
     */
    data class SurveyQuestion(val questionId: String, var answerType: QuestionType, val text: String) {
        override fun toString(): String = "Question(questionId=$questionId, type=$answerType, text=$text)"

        /** A question with its answer type named type (TripTimelineMapper). */
        companion object {
            operator fun invoke(questionId: String, type: QuestionType, text: String) = SurveyQuestion(questionId, type, text)
        }

    sealed class QuestionType {
        data class YesNo(val additionalText: String?, val answer: Boolean?) : QuestionType()
        data class SmileyRating(val options: List<String>, val answer: Int?) : QuestionType()
        data class Message(val additionalText: String?) : QuestionType()
        data class FreeText(val placeholderText: String?, val answer: String?) : QuestionType()

        /**
         * Message has no answer field, so it always returns false; SmileyRating(options, 2) counts
         * as answered, but the one-argument SmileyRating(options) does not.
         */
        fun hasAnswer() = when (this) {
            is SmileyRating -> answer != null
            is YesNo -> answer != null
            is Message -> false
            is FreeText -> answer != null
        }

        /** Unanswered questions as the timeline mapper builds them (no answer yet). */
        companion object {
            fun YesNo(additionalText: String?) = YesNo(additionalText, null)
            fun SmileyRating(options: List<String>) = SmileyRating(options, null)
            fun FreeText(placeholderText: String?) = FreeText(placeholderText, null)
        }
    }
    }
}
