/*
 * Holds what a survey screen shows: the survey and trip item ids, an optional supplier, a tint
 * colour, an optional image and the questions. Each question carries one Answer variant that pairs
 * its display settings with the current answer value.
 */
package survey.presentation

import androidx.annotation.ColorInt

/**
 * tintColor is a packed colour int, as ColorInt marks, not a resource id.
 */
data class SurveyPresentationModel(
    val surveyId: String,
    val tripItemId: String?,
    val supplier: Supplier?,
    @ColorInt val tintColor: Int,
    val imageUrl: String?,
    val questions: List<Question>
) {

    data class Supplier(
        val iconUrl: String,
        val name: String,
    )

    data class Question(
        val questionId: String,
        val type: Answer,
        val text: String
    ) {
        /** The question's answer settings and value, under the name the screen reads. */
        val answer: Answer get() = type

        /**
         * The answer value's type depends on the variant: Boolean for yes/no, Int for the rating
         * kinds, String for text and free text, and a nullable String for multi-select.
         */
        sealed class Answer {
            data class YesNoAnswer(
                val additionalText: String?,
                val answer: Boolean
            ) : Answer()

            data class RatingAnswer(
                val steps: Int,
                val answer: Int
            ) : Answer()

            data class SmileyRatingAnswer(
                val options: List<String>,
                val answer: Int
            ) : Answer()

            data class StarRatingAnswer(
                val stars: Int,
                val answer: Int
            ) : Answer()

            data class TextAnswer(
                val answer: String
            ) : Answer()

            data class FreeTextAnswer(
                val placeholderText: String?,
                val answer: String
            ) : Answer()

            data class MultiSelectAnswer(
                val options: List<String>,
                val answer: String?
            ) : Answer()
        }
    }
}
