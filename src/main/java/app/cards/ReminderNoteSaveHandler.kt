/*
 * Click handler that stores the search field's text as its question's FreeText answer, then
 * redraws the survey and tracks the answer.
 */
package app.cards

import android.view.View
import app.binding.SearchBinding
import timeline.Survey.SurveyQuestion
import timeline.Survey.SurveyQuestion.QuestionType

internal class ReminderNoteSaveHandler(
	private val item: SurveyQuestion,
	private val attribute: QuestionType,
	private val input: SearchBinding,
	private val presenter: SurveySliceHolder
) : (View) -> Unit {
	override fun invoke(ignored: View) {
		// Rem: force cast
		item.answerType = (attribute as QuestionType.FreeText).copy(answer = input.searchField.text.toString())
		// Both the refresh and the tracking run after the new answer has been stored on item.
		presenter.refreshSurvey()
		SurveySliceHolder.trackAnswer(presenter, item)
	}
}
