/*
 * Holds one calendar event; as a plain class rather than a data class, two instances are equal
 * only when they are the same object.
 */
package com.ixsatix.travel.enterprise.model

import org.joda.time.DateTime
import java.net.URL

class CalendarEventEnterpriseModel(
    val id: String,
    val title: String,
    val organizer: String?,
    val isAllDay: Boolean,
    val summary: String?,
    val location: String?,
    val startDate: DateTime,
    val endDate: DateTime,
    val url: URL?
)
