/*
 * On any dialog button click, posts FirstStatusEvent first and then finishes the survey question
 * activity.
 */
package survey

import android.content.DialogInterface
import app.events.BusEvent
import app.events.EventBus
import com.ixsatix.travel.mobileui.survey.SurveyQuestionActivity

class SurveyExitLogClickListener(private val surveyActivity: SurveyQuestionActivity) : DialogInterface.OnClickListener{

    override fun onClick(dialog: DialogInterface, which: Int) {
        EventBus.post(BusEvent.StatusEvent.FirstStatusEvent)
        surveyActivity.finish()
    }
}
