/*
 * Dagger module with two bindings: a request for SurveyPresenter gets a SurveyQuestionPresenter,
 * and a request for SurveyView gets the SurveyQuestionActivity from the graph.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import com.ixsatix.travel.mobileui.survey.SurveyQuestionActivity
import dagger.Binds
import dagger.Module
import app.survey.SurveyPresenter
import app.survey.SurveyQuestionPresenter
import app.survey.SurveyView

@Module
internal abstract class SurveyQuestionModule {
    @Binds
    abstract fun bindPresenter(presenter: SurveyQuestionPresenter): SurveyPresenter

    @Binds
    abstract fun bindActivity(activity: SurveyQuestionActivity): SurveyView
}
