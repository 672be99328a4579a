package com.ixsatix.travel.mobileui.survey

import android.app.Activity
import app.analytics3.TripNavigationListener
import app.fragment.injection.ErrorDialogHelper
import app.survey.SurveyQuestionPresenter
import app.timeline4.TimelineEvent

/** Tracks a survey screen event through the injected analytics listener. */
internal fun TripNavigationListener.track(event: TimelineEvent) = onResultReceived(event)

/** The presenter's use cases under the names the survey screen reads (see its properties' types). */
internal val SurveyQuestionPresenter.getTripItemSurveysUseCase get() = subscription
internal val SurveyQuestionPresenter.getSurveyUseCase get() = disposables

/** The content-missing dialog (a companion function) called on the injected helper. */
internal fun ErrorDialogHelper.showContentMissingDialog(activity: Activity, listener: () -> Unit) =
    ErrorDialogHelper.showContentMissingDialog(activity, listener)
