/*
 * Click handler that sends the survey and trip ids to the holder's listener, when there is one, as
 * an answered survey. It then tracks this question's answer regardless of the listener.
 */
package app.cards

import android.view.View
import timeline.Survey.SurveyQuestion

internal class SurveyRespondHandler(private val presenter: SurveySliceHolder, private val item: SurveyQuestion) : (View) -> Unit {
	override fun invoke(ignored: View) {
		presenter.listener?.onSurveyAnswered(presenter.surveyId, presenter.tripId)
		SurveySliceHolder.trackAnswer(presenter, item)
	}
}
