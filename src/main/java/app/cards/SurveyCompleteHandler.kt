/*
 * Click handler that reports the holder's survey as answered, by survey id and trip id, to the
 * listener when one is set. It then tracks the answer for its question; tracking runs even without
 * a listener.
 */
package app.cards

import android.view.View
import timeline.Survey.SurveyQuestion

internal class SurveyCompleteHandler(private val presenter: SurveySliceHolder, private val item: SurveyQuestion) : (View) -> Unit {
	override fun invoke(ignored: View) {
		presenter.listener?.onSurveyAnswered(presenter.surveyId, presenter.tripId)
		SurveySliceHolder.trackAnswer(presenter, item)
	}
}
