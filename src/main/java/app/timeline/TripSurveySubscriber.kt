/*
 * When the completable finishes, this records the survey ID and trip ID through the presenter's
 * appStateTracker. If it fails, the error is logged and the generic error dialog is shown on the
 * presenter's view, which must be a TimelineActivity.
 */
package app.timeline

import app.survey2.SaveSurveyUseCase
import app.usecase.base.ErrorLoggingCompletableObserver
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import logging.Logger
import observers.CompletableObserver
import survey.presentation.SurveyPresentationModel

class TripSurveySubscriber(val presenter: TimelinePresenter, val surveyModel: SurveyPresentationModel, val tripId: String) : CompletableObserver() {
    override fun onComplete() {
        presenter.appStateTracker.execute(ErrorLoggingCompletableObserver(), SaveSurveyUseCase.Params(surveyModel.surveyId, tripId))
    }

    override fun onError(e: Throwable) {
        Logger.logMessage("TimelinePresenter - sendTripSurvey - onError: $e")
        val timelineActivity = presenter.timelineView as TimelineActivity
        timelineActivity.errorDialogHelper.showGenericError(timelineActivity)
    }
}
