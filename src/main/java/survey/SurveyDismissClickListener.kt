/*
 * Finishes the survey question activity whichever dialog button is clicked; which is ignored.
 */
package survey

import android.content.DialogInterface
import com.ixsatix.travel.mobileui.survey.SurveyQuestionActivity

class SurveyDismissClickListener(private val surveyActivity: SurveyQuestionActivity) : DialogInterface.OnClickListener{

    override fun onClick(dialog: DialogInterface, which: Int) {
        surveyActivity.finish()
    }
}
