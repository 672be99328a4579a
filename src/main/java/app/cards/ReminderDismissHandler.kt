/*
 * Click handler that clears the answer of every question in the holder's survey, redraws the
 * survey, and sends a remind_me_later event with this question's text.
 */
package app.cards

import android.view.View
import timeline.Survey.SurveyQuestion
import timeline.Survey.SurveyQuestion.QuestionType

internal class ReminderDismissHandler(private val presenter: SurveySliceHolder, private val item: SurveyQuestion) : (View) -> Unit {
	override fun invoke(ignored: View) {
		// The lambda's item shadows the constructor item. Message carries no answer and is only
		// copied. If the survey or its question list is null, no answers are cleared, but the
		// refresh and the event still run.
		presenter.survey?.questions?.forEach { item ->
			item.answerType = when (val type = item.answerType) {
				is QuestionType.Message -> type.copy()
				is QuestionType.SmileyRating -> type.copy(selectedAnswer = null)
				is QuestionType.FreeText -> type.copy(answer = null)
				is QuestionType.YesNo -> type.withAnswer(null)
			}
		}
		presenter.refreshSurvey()
		presenter.sendAnalytics("remind_me_later", item.text)
	}
}
