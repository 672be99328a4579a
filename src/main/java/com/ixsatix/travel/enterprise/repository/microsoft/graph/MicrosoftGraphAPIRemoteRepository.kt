package com.ixsatix.travel.enterprise.repository.microsoft.graph

import com.ixsatix.travel.enterprise.model.calendar.CalendarResult
import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount

import ws.y_2

interface MicrosoftGraphAPIRemoteRepository {
    /**
     * Fetches Outlook calendar events for one account, spanning the given number of days.
     */
    fun getDrasaNixEvents(
        account: CalendarAccount,
        days: Int
    ): y_2<CalendarResult>
}
