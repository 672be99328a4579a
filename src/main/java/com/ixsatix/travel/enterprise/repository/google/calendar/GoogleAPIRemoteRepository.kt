package com.ixsatix.travel.enterprise.repository.google.calendar

import com.ixsatix.travel.enterprise.model.calendar.CalendarResult
import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import ws.y_2

interface GoogleAPIRemoteRepository {
    /**
     * maxResults caps how many events are requested for the given account.
     */
    fun getGoogleCalendarEvents(account: CalendarAccount, maxResults: Int): y_2<CalendarResult>
}
