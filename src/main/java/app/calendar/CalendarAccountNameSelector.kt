package app.calendar

import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount

/**
 * Selects a key for a calendar account: -1 for the local calendar,
 * the user name for Google and Outlook accounts and 0 otherwise.
 */
object CalendarAccountNameSelector : (CalendarAccount) -> Comparable<*>? {
    /**
     * Int and String keys share this Any? result, so a name key never equals -1 or 0. Callers must
     * compare with equals.
     */
    override fun invoke(calendarAccount: CalendarAccount): Comparable<*>? = when (calendarAccount.accountType) {
        CalendarAccount.Type.LocalCalendar -> -1
        CalendarAccount.Type.Google -> calendarAccount.userName
        CalendarAccount.Type.Outlook -> calendarAccount.userName
        else -> 0
    }
}
