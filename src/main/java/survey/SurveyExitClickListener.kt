/*
 * Finishes the survey question activity on any dialog button click; which is ignored.
 */
package survey

import android.content.DialogInterface
import com.ixsatix.travel.mobileui.survey.SurveyQuestionActivity

class SurveyExitClickListener(private val surveyActivity: SurveyQuestionActivity) : DialogInterface.OnClickListener{

    override fun onClick(dialog: DialogInterface, which: Int) {
        surveyActivity.finish()
    }
}
