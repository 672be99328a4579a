/*
 * Opens this app's notification settings when the reminder dialog's settings button is pressed,
 * after reporting ReminderCancelled to analytics.
 */
package ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import app.timeline4.TimelineEvent

class SettingsClickListener(
    private val notificationReminder: NotificationReminder,
    context: TimelineActivity
) : DialogInterface.OnClickListener {
    /**
     * The activity is kept only as a Context, used to start the settings screen.
     */
    private val context: Context = context

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        // Handle settings button click
        notificationReminder.analyticsGateway.onResultReceived(TimelineEvent.ReminderEvent.ReminderCancelled)
        val intent = Intent()

        // Both the plain extras and the platform extra name this app for the settings screen
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        // The package name and uid come from the reminder's own context, not from the activity.
        intent.putExtra("app_package", notificationReminder.context.getPackageName())
        intent.putExtra("app_uid", notificationReminder.context.applicationInfo.uid)
        intent.putExtra(
            Settings.EXTRA_APP_PACKAGE,
            notificationReminder.context.getPackageName()
        )
        context.startActivity(intent)
    }
}
