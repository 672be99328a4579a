package com.ixsatix.travel.enterprise.repository.calendar

import com.ixsatix.travel.enterprise.model.CalendarEventEnterpriseModel
import ws.y_2

interface CalendarLocalDataStore {
    /**
     * The repository passes limit through unchanged and does not check its range.
     */
    fun getLocalEvents(limit : Int): y_2<List<CalendarEventEnterpriseModel>>
}
