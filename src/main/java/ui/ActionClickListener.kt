/*
 * Reacts to a dialog button press in one of two ways, chosen by the action code fixed at
 * construction.
 */
package ui

import android.content.DialogInterface
import com.ixsatix.travel.mobileui.web.CustomTabDeepLinkActivity
import app.timeline4.TimelineEvent

class ActionClickListener(private val securityActivity: Any?, private val action: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Code 0 needs a NotificationReminder and records a snooze; any other code needs a
        // CustomTabDeepLinkActivity, and a wrong type fails the cast.
        when (action) {
            0 -> {
                val notificationReminder = securityActivity as NotificationReminder
                notificationReminder.store.preferencesHelper.incrementNotificationReminderCounter()
                notificationReminder.analyticsGateway.onResultReceived(TimelineEvent.ReminderEvent.ReminderSnoozed)
                dialog.dismiss()
            }
            else -> {
                val activity = securityActivity as CustomTabDeepLinkActivity
                activity.tabPresenter.clearSessionAndNavigate()
            }
        }
    }

}
