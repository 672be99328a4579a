package com.ixsatix.travel.enterprise.repository.calendar

import com.ixsatix.travel.enterprise.model.CalendarEventEnterpriseModel
import com.ixsatix.travel.enterprise.model.calendar.CalendarResult
import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import javax.inject.Inject
import lt.k_2
import lt.m_2
import ws.y_2

/**
 * @namespace com.ixsatix.travel.enterprise.repository.calendar
 */
class LocalLocalCalendarRepositoryImpl @Inject constructor(private val calendarLocalDataStore: CalendarLocalDataStore) :
    LocalCalendarRepository {

    // Maps the local events into a result and falls back to an empty result on error
    override fun getCalendarEvents(localCalendar: CalendarAccount, limit: Int): y_2<CalendarResult> =
        m_2<CalendarResult>(
            k_2<List<CalendarEventEnterpriseModel>, CalendarResult>(calendarLocalDataStore.getLocalEvents(limit)) { CalendarResult(localCalendar, it, false) },
            { CalendarResult(localCalendar, emptyList(), false) },
            null
        )

}
