package timelinepresenter

import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper

/** Whether the app may post notifications, with the counters of the reminder to turn them on. */
class NotificationSettings(val enabled: Boolean, val preferences: ReminderCounters) {

    class ReminderCounters(private val preferences: PreferencesHelper) {
        fun getAppStartupCounter(): Int = preferences.appStartupCounter
        fun getNotificationReminderCounter(): Int = preferences.notificationReminderCounter
        fun resetNotificationReminderCounter() = preferences.resetNotificationReminderCounter()
    }
}
