/*
 * Contract for loading one account's calendar events as a single CalendarResult, with the span set
 * by a days count.
 */
package com.ixsatix.travel.enterprise.repository.microsoft.graph

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.calendar.CalendarResult
import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount


interface MicrosoftGraphAPIRemoteRepository {
    fun getDrasaNixEvents(
        account: CalendarAccount,
        days: Int
    ): Single<CalendarResult>
}
