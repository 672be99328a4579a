/*
 * Survey presenter contract that adds nothing beyond BasePresenter.
 */
package app.survey

import host.BasePresenter

interface SurveyPresenter : BasePresenter
