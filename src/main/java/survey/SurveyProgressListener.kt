/*
 * Copies the seek bar's progress into the survey presenter while the user drags; the start and
 * stop of tracking do nothing.
 */
package survey

import app.survey.SurveyQuestionPresenter
import com.ixsatix.travel.mobileui.survey.SurveyQuestionActivity
import com.warkiz.tickseekbar.OnSeekChangeListener
import com.warkiz.tickseekbar.SeekParams
import com.warkiz.tickseekbar.TickSeekBar

class SurveyProgressListener(private val activity: SurveyQuestionActivity) : OnSeekChangeListener {

    override fun onStartTrackingTouch(seekBar: TickSeekBar?) {}

    override fun onSeeking(progressEvent: SeekParams?) {
        // A null event or progress is skipped; the cast throws if the activity's presenter is
        // another type.
        progressEvent?.progress?.also {
            (activity.surveyPresenter as SurveyQuestionPresenter).progressValue = it
        }
    }

    override fun onStopTrackingTouch(seekBar: TickSeekBar?) {}
}
