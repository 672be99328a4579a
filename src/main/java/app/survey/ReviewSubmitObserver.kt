/*
 * Shows the outcome of submitting a survey review. On completion it tracks a success-alert event
 * and shows a success dialog. On error it logs, tracks an error-alert event and shows a failure
 * dialog. Both dialogs route the positive button and cancel to survey exit listeners; the success
 * path uses the logging variants. The presenter's view must be a SurveyQuestionActivity or the
 * cast throws ClassCastException.
 */
package app.survey

import android.app.AlertDialog
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.survey.SurveyQuestionActivity
import app.timeline4.TimelineEvent
import timeline.TimelineSliceCategory
import survey.SurveyExitCancelListener
import survey.SurveyExitClickListener
import survey.SurveyExitLogCancelListener
import survey.SurveyExitLogClickListener
import logging.Logger
import io.reactivex.observers.DisposableCompletableObserver

class ReviewSubmitObserver(val presenter: SurveyQuestionPresenter) : DisposableCompletableObserver() {

    override fun onComplete() {
        // The activity is needed both for its event tracker and as the dialog's context.
        val activity = presenter.view as SurveyQuestionActivity
        activity.eventTracker().track(TimelineEvent.FeedbackEvent.AlertSuccessShown(TimelineSliceCategory.Unknown))

        AlertDialog.Builder(activity, R.style.BlackDialogTheme)
            .setTitle(R.string.Success)
            .setMessage(R.string.ReviewSharedWithTravelManager)
            .setPositiveButton(R.string.Great, SurveyExitLogClickListener(activity))
            .setOnCancelListener(SurveyExitLogCancelListener(activity))
            .create()
            .show()
    }

    override fun onError(e: Throwable) {
        // Logged before any UI work, so the error is recorded even if the dialog cannot be shown.
        Logger.error(e)

        val activity = presenter.view as SurveyQuestionActivity
        activity.eventTracker().track(TimelineEvent.FeedbackEvent.AlertErrorShown(TimelineSliceCategory.Unknown))

        AlertDialog.Builder(activity, R.style.BlackDialogTheme)
            .setTitle(R.string.Error)
            .setMessage(R.string.ReviewsSaveFailureAlertMessage)
            .setPositiveButton(R.string.Ok, SurveyExitClickListener(activity))
            .setOnCancelListener(SurveyExitCancelListener(activity))
            .create()
            .show()
    }
}
