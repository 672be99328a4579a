package survey

import app.survey.SurveyQuestionPresenter
import com.ixsatix.travel.mobileui.survey.SurveyQuestionActivity
import progress.ProgressListener
import progress.ProgressEvent

class SurveyProgressListener(private val activity: SurveyQuestionActivity) : ProgressListener {

    override fun onStart() {}

    override fun onProgress(progressEvent: ProgressEvent?) {
        // A null event or null progress leaves progressValue unchanged; the cast throws for
        // another presenter type.
        progressEvent?.progress?.also {
            (activity.surveyPresenter as SurveyQuestionPresenter).progressValue = it
        }
    }

    override fun onFinish() {}
}
