/*
 * Binds the first survey of a fetched list through the presenter's mapper, passing the deep-link
 * id along. An empty list or an error stops loading and shows the error dialog.
 */
package app.survey

import com.ixsatix.travel.enterprise.model.SurveyEnterpriseModel
import com.ixsatix.travel.mobileui.survey.SurveyQuestionActivity
import io.reactivex.observers.DisposableSingleObserver
import logging.Logger

class SurveyListObserver(
    val presenter: SurveyQuestionPresenter,
    val surveyId: String?,
) : DisposableSingleObserver<List<SurveyEnterpriseModel>>() {

    override fun onSuccess(response: List<SurveyEnterpriseModel>) {
        // Only the first survey is used; any others in the list are ignored.
        val survey = response.firstOrNull()

        // Loading is not stopped here; bindSurvey or the link lookup it starts does that.
        if (survey != null) presenter.bindSurvey(presenter.mapper.toSurveyViewState(survey), surveyId)
        else {
            (presenter.view as SurveyQuestionActivity).setLoading(false)
            (presenter.view as SurveyQuestionActivity).showErrorDialog()
        }
    }

    override fun onError(e: Throwable) {
        Logger.error(e)

        (presenter.view as SurveyQuestionActivity).setLoading(false)
        (presenter.view as SurveyQuestionActivity).showErrorDialog()
    }
}
