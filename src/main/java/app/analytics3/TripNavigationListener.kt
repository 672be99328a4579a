/*
 * Declares the callbacks a trip screen's host receives: URL opening, title changes, selected nav
 * events, received timeline events and error messages.
 */
package app.analytics3

import android.app.Activity
import app.navigation.events.NavEvent
import app.timeline4.TimelineEvent

interface TripNavigationListener {
    fun openUrl(activity: Activity, url: String)
    fun onTitleChanged(title: String)
    fun onItemSelected(navEvent: NavEvent?)
    fun onResultReceived(timelineEvent: TimelineEvent?)
    fun showError(errorMessage: String)
}
