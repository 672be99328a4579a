/*
 * On click, tells the holder's optional listener that the holder's survey for its trip was
 * answered, then records the given question as the tracked answer.
 */
package app.cards

import android.view.View
import timeline.Survey

internal class SurveyBackClickListener(
    private val fragment: SurveySliceHolder,
    private val listenerState: Survey.SurveyQuestion
) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.listener?.onSurveyAnswered(fragment.surveyId, fragment.tripId)
        fragment.trackAnswer(listenerState)
    }
}
