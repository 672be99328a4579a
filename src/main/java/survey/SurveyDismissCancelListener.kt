/*
 * Finishes the survey question activity when the dialog is cancelled, such as by back press.
 */
package survey

import android.content.DialogInterface
import com.ixsatix.travel.mobileui.survey.SurveyQuestionActivity

class SurveyDismissCancelListener(private val surveyActivity: SurveyQuestionActivity) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
        surveyActivity.finish()
    }

}
