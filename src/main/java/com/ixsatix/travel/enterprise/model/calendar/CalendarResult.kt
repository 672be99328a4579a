/*
 * Bundles one calendar account with its event list and a flag marking whether an error occurred.
 */
package com.ixsatix.travel.enterprise.model.calendar

import com.ixsatix.travel.enterprise.model.CalendarEventEnterpriseModel
import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount

data class CalendarResult(
    val account: CalendarAccount,
    val result: List<CalendarEventEnterpriseModel>,
    val errorOccurred: Boolean
)
