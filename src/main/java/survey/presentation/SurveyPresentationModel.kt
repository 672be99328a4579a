package survey.presentation

import androidx.annotation.ColorInt

/**
 * One survey with its questions; each question's Answer holds both the input settings and the
 * current answer.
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

        /**
         * Each variant pairs its own settings (steps, stars, options, placeholder) with an answer
         * of the matching type.
         */
        sealed class Answer {
            data class YesNo(
                val additionalText: String?,
                val answer: Boolean
            ) : Answer()

            data class Rating(
                val steps: Int,
                val answer: Int
            ) : Answer()

            data class SmileyRating(
                val options: List<String>,
                val answer: Int
            ) : Answer()

            data class StarRating(
                val stars: Int,
                val answer: Int
            ) : Answer()

            data class Text(
                val answer: String
            ) : Answer()

            data class FreeText(
                val placeholderText: String?,
                val answer: String
            ) : Answer()

            /**
             * Only this variant and YesNo's additionalText allow null.
             */
            data class MultiSelect(
                val options: List<String>,
                val answer: String?
            ) : Answer()
        }
    }
}
