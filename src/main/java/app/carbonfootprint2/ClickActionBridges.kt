package app.carbonfootprint2

import com.ixsatix.travel.mobileui.bravivan.RiskAndSafetyActivity
import com.ixsatix.travel.mobileui.details.DetailTracker
import com.ixsatix.travel.mobileui.survey.SurveyQuestionActivity

/*
 * Names ClickActionListener (a click class R8 shared between several screens) uses on two of them.
 */

/** The survey screen's analytics (the app's analytics listener). */
internal fun SurveyQuestionActivity.eventDispatcher() = DetailTracker(analyticsRepo)

/** The risk-and-safety screen's presenter. */
internal fun RiskAndSafetyActivity.getRiskAndSafetyPresenter() = riskAndSafetyPresenter
