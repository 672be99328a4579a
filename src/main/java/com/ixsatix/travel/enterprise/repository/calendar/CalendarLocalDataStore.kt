/*
 * Declares reading device calendar events as a Single list, given a limit.
 */
package com.ixsatix.travel.enterprise.repository.calendar

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.CalendarEventEnterpriseModel

interface CalendarLocalDataStore {
    fun getLocalEvents(limit : Int): Single<List<CalendarEventEnterpriseModel>>
}
