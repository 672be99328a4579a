/*
 * Declares fetching the events of one calendar account as a CalendarResult.
 */
package com.ixsatix.travel.enterprise.repository.calendar

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.calendar.CalendarResult
import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount

/**
 * @namespace com.ixsatix.travel.enterprise.repository.calendar
 */
interface LocalCalendarRepository {
    /**
     * The implementation in this package wraps the events with the given account and emits an
     * empty result on error.
     */
    fun getCalendarEvents(localCalendar : CalendarAccount, limit : Int): Single<CalendarResult>
}
