/*
 * Immutable value wrapper holding a list of calendar accounts; data-class equality compares the
 * list.
 */
package calendar.model

import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount

data class ManageCalendarsPresentationModel(val calendarAccounts: List<CalendarAccount>)
