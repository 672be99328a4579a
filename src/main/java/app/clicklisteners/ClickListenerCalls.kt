package app.clicklisteners

import app.analytics3.AnalyticsTracker
import app.timeline4.TimelineEvent

/** The timeline adapters' event bus takes events through onResultReceived. */
internal fun AnalyticsTracker.logEvent(event: TimelineEvent) = onResultReceived(event)

/** A detail screen's analytics sink (BaseActivity.analyticsRepo), as the listeners call it. */
internal fun app.ui.base.BaseActivity<*>.analytics(): app.analytics3.TripNavigationListener = analyticsRepo

internal fun app.analytics3.TripNavigationListener.logEvent(event: TimelineEvent) = onResultReceived(event)
