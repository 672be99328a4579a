package com.ixsatix.travel.mobileui.details

import android.app.Activity
import app.analytics3.TripNavigationListener
import app.fragment.injection.ErrorDialogHelper
import app.timeline4.TimelineEvent

/**
 * The analytics of a trip item detail screen, under the names its pieces use (tracker,
 * screenTracker(), eventTracker, track / logEvent): every event goes to the app's analytics
 * listener (BaseActivity.analyticsRepo).
 */
class DetailTracker(private val listener: TripNavigationListener) {
    fun track(event: TimelineEvent) = listener.onResultReceived(event)

    fun logEvent(event: TimelineEvent) = listener.onResultReceived(event)

    fun dispatch(event: TimelineEvent) = listener.onResultReceived(event)

    fun log(event: TimelineEvent) = listener.onResultReceived(event)

    fun trackEvent(event: TimelineEvent) = listener.onResultReceived(event)

    fun onResultReceived(event: TimelineEvent?) = listener.onResultReceived(event)
}

/**
 * The detail screens call the content-missing dialog on their injected ErrorDialogHelper; it is a
 * companion function there.
 */
fun ErrorDialogHelper.showContentMissingDialog(activity: Activity, listener: () -> Unit) =
    ErrorDialogHelper.showContentMissingDialog(activity, listener)
