package drasanix

import calendar2.CalendarEventMapper
import calendar3.MicrosoftGraphCalendarResponse.MicrosoftGraphCalendarEvent
import com.ixsatix.travel.enterprise.model.CalendarEventEnterpriseModel

/** One Microsoft Graph event as an enterprise event; null for a cancelled or undated one. */
fun CalendarEventMapper.toCalendarEvent(event: MicrosoftGraphCalendarEvent): CalendarEventEnterpriseModel? = map(event)
