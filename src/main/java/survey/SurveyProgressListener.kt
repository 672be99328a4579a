package survey

import app.survey.SurveyQuestionPresenter
import com.ixsatix.travel.mobileui.survey.SurveyQuestionActivity
import com.warkiz.tickseekbar.OnSeekChangeListener as ProgressListener
import com.warkiz.tickseekbar.SeekParams as ProgressEvent
import com.warkiz.tickseekbar.TickSeekBar

class SurveyProgressListener(private val activity: SurveyQuestionActivity) : ProgressListener {

    override fun onStartTrackingTouch(seekBar: TickSeekBar?) {}

    override fun onSeeking(progressEvent: ProgressEvent?) {
        // A null event or null progress leaves progressValue unchanged; the cast throws for
        // another presenter type.
        progressEvent?.progress?.also {
            (activity.surveyPresenter as SurveyQuestionPresenter).progressValue = it
        }
    }

    override fun onStopTrackingTouch(seekBar: TickSeekBar?) {}
}
