package app.calendar.google

import app.calendar.google2.GoogleCalendarResponse
import app.calendar2.CalendarEventMapper
import com.ixsatix.travel.enterprise.model.CalendarEventEnterpriseModel

/** One Google event as an enterprise event; null for a cancelled or undated one. */
fun CalendarEventMapper.toCalendarEvent(event: GoogleCalendarResponse.GoogleCalendarEvent): CalendarEventEnterpriseModel? = map(event)
