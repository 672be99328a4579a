/*
 * Binds a fetched survey through the presenter's mapper when one is present, passing the deep-link
 * id along. An empty Optional or an error stops loading and shows the error dialog.
 */
package app.survey

import com.ixsatix.travel.enterprise.model.SurveyEnterpriseModel
import com.ixsatix.travel.mobileui.survey.SurveyQuestionActivity
import io.reactivex.observers.DisposableSingleObserver
import logging.Logger
import java.util.Optional

class SurveyOptionalObserver(
    val presenter: SurveyQuestionPresenter,
    val surveyId: String?,
) : DisposableSingleObserver<Optional<SurveyEnterpriseModel>>() {

    override fun onSuccess(response: Optional<SurveyEnterpriseModel>) {
        // Loading is left on here; bindSurvey or its link lookup stops it.
        if (response.isPresent) presenter.bindSurvey(presenter.mapper.toSurveyViewState(response.get()), surveyId)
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
