/*
 * Click handler that reports the survey as answered, by survey id and trip id, to the holder's
 * listener if present. It always tracks the answer for its question afterwards.
 */
package app.cards

import android.view.View
import timeline.Survey.SurveyQuestion

internal class SurveyDismissHandler(private val presenter: SurveySliceHolder, private val item: SurveyQuestion) : (View) -> Unit {
	override fun invoke(ignored: View) {
		presenter.listener?.onSurveyAnswered(presenter.surveyId, presenter.tripId)
		SurveySliceHolder.trackAnswer(presenter, item)
	}
}
