package com.ixsatix.travel.enterprise.repository.calendar

import com.ixsatix.travel.enterprise.model.calendar.CalendarResult
import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import ws.y_2

/**
 * @namespace com.ixsatix.travel.enterprise.repository.calendar
 */
interface LocalCalendarRepository {
    /**
     * The implementation only copies localCalendar into the result; which events are returned
     * depends on limit alone.
     */
    fun getCalendarEvents(localCalendar : CalendarAccount, limit : Int): y_2<CalendarResult>
}
