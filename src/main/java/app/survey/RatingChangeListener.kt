package app.survey

import com.ixsatix.travel.mobileui.survey.SurveyQuestionActivity
import me.zhanghai.android.materialratingbar.MaterialRatingBar

/**
 * Star rating changes on the survey screen: the chosen number of stars becomes the presenter's
 * answer (progressValue), as the seek bar's SurveyProgressListener does for ratings.
 */
class RatingChangeListener(
    private val activity: SurveyQuestionActivity,
    private val kind: Int
) : MaterialRatingBar.OnRatingChangeListener {
    override fun onRatingChanged(ratingBar: MaterialRatingBar?, rating: Float) {
        (activity.surveyPresenter as SurveyQuestionPresenter).progressValue = rating.toInt()
    }
}
