package app.survey

import host.SnoozeOptionHost

/**
 * Survey screen view, hosting a SurveyPresenter through SnoozeOptionHost.
 */
interface SurveyView : SnoozeOptionHost<SurveyPresenter>
