/*
 * Converts a Microsoft Graph calendar event into the enterprise calendar model, or returns null
 * when the event should be skipped. map hands off to the companion extension toCalendarEvent,
 * which drops cancelled events and then resolves start and end through getRightStartEndDate. An
 * event is dropped when either resolved date is null. The online meeting link becomes a URL only
 * when it is present and well formed, so a bad link does not stop the event from mapping.
 */
package calendar2

import calendar3.MicrosoftGraphCalendarResponse.MicrosoftGraphCalendarEvent as CalendarEvent
import calendar3.MicrosoftGraphCalendarResponse.MicrosoftGraphCalendarEvent.EventDateTime as CalendarEventDate
import com.ixsatix.travel.enterprise.model.CalendarEventEnterpriseModel
import java.net.MalformedURLException
import java.net.URL
import java.util.TimeZone
import javax.inject.Inject
import mapping2.Mapper
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class CalendarEventMapper @Inject constructor() :
    Mapper<CalendarEvent, CalendarEventEnterpriseModel?> {

    override fun map(remoteModel: CalendarEvent): CalendarEventEnterpriseModel? =
        remoteModel.toCalendarEvent()

    companion object {
        // Both fields are null together when either raw dateTime is missing, and both are set
        // otherwise.
        data class OutlookEventDate(val startDate: DateTime?, val endDate: DateTime?)

        fun CalendarEvent.toCalendarEvent(): CalendarEventEnterpriseModel? =
            if (isCancelled) {
                null
            } else {
                val (outlookStartDate, outlookEndDate) = getRightStartEndDate(start, end)
                // One missing date is enough to drop the whole event, so no model is built with a
                // half-known time range.
                if (outlookStartDate == null || outlookEndDate == null) {
                    null
                } else {
                    CalendarEventEnterpriseModel(
                        id = id,
                        subject = subject,
                        organizerDisplayName = organizer.emailAddress?.address,
                        isAllDay = isAllDay,
                        description = bodyPreview,
                        locationDisplayName = location.displayName,
                        startDate = outlookStartDate,
                        endDate = outlookEndDate,
                        onlineMeetingUrl = if (!onlineMeetingUrl.isNullOrEmpty()
                        ) {
                            // A malformed link gives a null URL while the rest of the event still
                            // maps.
                            try {
                                URL(onlineMeetingUrl)
                            } catch (e: MalformedURLException) {
                                null
                            }
                        } else {
                            null
                        }
                    )
                }
            }

        /**
         * Get the right start and end date
         */
        internal fun getRightStartEndDate(
            start: CalendarEventDate,
            end: CalendarEventDate
        ): OutlookEventDate =
            if (start.dateTime.isNullOrEmpty() || end.dateTime.isNullOrEmpty()) {
                // If only one endpoint lacks a dateTime, both dates still come back null.
                OutlookEventDate(startDate = null, endDate = null)
            } else if (start.timeZone.isNullOrEmpty() || end.timeZone.isNullOrEmpty()) {
                // timezone is null or empty, so assume the dateTime is in the default zone
                OutlookEventDate(
                    startDate = DateTime(start.dateTime, DateTimeZone.getDefault()),
                    endDate = DateTime(end.dateTime, DateTimeZone.getDefault())
                )
            } else {
                // Each endpoint uses its own zone, so an event that starts in one zone and ends in
                // another keeps both. TimeZone.getTimeZone falls back to GMT for an ID it does not
                // recognise, so an unknown zone name is read as GMT.
                val startTimeZone =
                    DateTimeZone.forTimeZone(TimeZone.getTimeZone(start.timeZone))
                val endTimeZone =
                    DateTimeZone.forTimeZone(TimeZone.getTimeZone(end.timeZone))
                OutlookEventDate(
                    startDate = DateTime(start.dateTime, startTimeZone),
                    endDate = DateTime(end.dateTime, endTimeZone)
                )
            }
    }
}
