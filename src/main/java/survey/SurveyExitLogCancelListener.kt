/*
 * When the dialog is cancelled, posts FirstStatusEvent first and then finishes the survey question
 * activity.
 */
package survey

import android.content.DialogInterface
import app.events.BusEvent
import app.events.EventBus
import com.ixsatix.travel.mobileui.survey.SurveyQuestionActivity

class SurveyExitLogCancelListener(private val surveyActivity: SurveyQuestionActivity) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
        EventBus.post(BusEvent.StatusEvent.FirstStatusEvent)
        surveyActivity.finish()
    }
}
