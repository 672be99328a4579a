/*
 * Finishes the survey question activity when its dialog is cancelled, such as by back press.
 */
package survey

import android.content.DialogInterface
import com.ixsatix.travel.mobileui.survey.SurveyQuestionActivity

class SurveyExitCancelListener(private val surveyActivity: SurveyQuestionActivity) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
        surveyActivity.finish()
    }
}
