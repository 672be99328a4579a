/*
 * Declares a fetch of Google Calendar events for one calendar account, with a maxResults count
 * passed along.
 */
package com.ixsatix.travel.enterprise.repository.google.calendar

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.calendar.CalendarResult
import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount

interface GoogleAPIRemoteRepository {
    fun getGoogleCalendarEvents(account: CalendarAccount, maxResults: Int): Single<CalendarResult>
}
