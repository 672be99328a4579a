/*
 * Ranks a calendar account by its type for sorting: local calendar -1, Google 0, Outlook 1, and
 * any other type Int.MAX_VALUE, so other types sort last.
 */
package app.calendar

import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount

object AccountTypeOrder : (CalendarAccount) -> Int {
	override fun invoke(calendarAccount: CalendarAccount) = when (calendarAccount.accountType) {
		CalendarAccount.Type.LocalCalendar -> -1
		CalendarAccount.Type.Google -> 0
		CalendarAccount.Type.Outlook -> 1
		else -> Int.MAX_VALUE
	}
}
