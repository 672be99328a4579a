/*
 * Bundles the context, preference store and analytics gateway that the reminder dialog listeners
 * read.
 */
package ui

import app.analytics3.TripNavigationListener
import android.content.Context
import app.preferences.PreferencesWrapper
import javax.inject.Inject

class NotificationReminder @Inject constructor(
    val context: Context,
    val store: PreferencesWrapper,
    val analyticsGateway: TripNavigationListener
)
