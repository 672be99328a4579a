/*
 * Treats cancelling the reminder dialog as a snooze: the stored reminder counter goes up and
 * ReminderSnoozed is reported.
 */
package ui

import android.content.DialogInterface
import app.timeline4.TimelineEvent

class NotificationCancelListener(private val notificationReminder: NotificationReminder) : DialogInterface.OnCancelListener {
    override fun onCancel(dialogInterface: DialogInterface) {
        // These are the same two steps as action 0 of ActionClickListener.
        notificationReminder.store.preferencesHelper.incrementNotificationReminderCounter()
        notificationReminder.analyticsGateway.onResultReceived(TimelineEvent.ReminderEvent.ReminderSnoozed)
    }
}
