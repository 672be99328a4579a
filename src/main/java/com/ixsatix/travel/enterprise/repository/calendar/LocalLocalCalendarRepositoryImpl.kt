package com.ixsatix.travel.enterprise.repository.calendar

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.CalendarEventEnterpriseModel
import com.ixsatix.travel.enterprise.model.calendar.CalendarResult
import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import javax.inject.Inject

/**
 * @namespace com.ixsatix.travel.enterprise.repository.calendar
 */
class LocalLocalCalendarRepositoryImpl @Inject constructor(private val calendarLocalDataStore: CalendarLocalDataStore) :
    LocalCalendarRepository {

    // Maps the local events into a result and falls back to an empty result on error
    override fun getCalendarEvents(localCalendar: CalendarAccount, limit: Int): Single<CalendarResult> =
        calendarLocalDataStore.getLocalEvents(limit).map { CalendarResult(localCalendar, it, false) }
            .onErrorReturn { CalendarResult(localCalendar, emptyList(), false) }

}
