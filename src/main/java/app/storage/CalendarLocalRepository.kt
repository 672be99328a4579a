/*
 * Turns events from the device calendar provider into CalendarEventEnterpriseModel objects for the
 * given days argument. Events whose syncId is the EMPTY_SYNC_ID marker are skipped, and certain
 * characters are stripped from titles and plain-text locations. All-day events get their end moved
 * to the last second of the previous day. The provider is queried when the method is called, not
 * on subscription, and any exception becomes an error Single, with a SecurityException wrapped in
 * CalendarAccessException carrying its stack trace.
 */
package app.storage

import android.content.Context
import android.webkit.URLUtil
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.CalendarEventEnterpriseModel
import com.ixsatix.travel.enterprise.repository.calendar.CalendarAccessException
import com.ixsatix.travel.enterprise.repository.calendar.CalendarLocalDataStore
import com.ixsatix.travel.storage.calendar.CalendarProvider
import io.reactivex.Single
import java.io.PrintWriter
import java.io.StringWriter
import java.net.URL
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class CalendarLocalRepository @Inject constructor(
    val context: Context,
    val calendarProvider: CalendarProvider
) : CalendarLocalDataStore {

    override fun getLocalEvents(days: Int): Single<List<CalendarEventEnterpriseModel>> = try {
        // Matches any one of [ ] < > % { }; each match is removed.
        val regex = Regex("[\\[\\]<>%{}]")
        Single.just(
            calendarProvider.getEvents(days)
                .filter { event -> event.syncId != "EMPTY_SYNC_ID" }
                .mapTo(mutableListOf()) { calendarEvent ->
                    val eventLocation = calendarEvent.eventLocation
                    // A location that is a valid URL goes to url and leaves location null;
                    // otherwise the cleaned text becomes location and url is null.
                    val (url: URL?, location: String?) = if (URLUtil.isValidUrl(eventLocation)) {
                        Pair(URL(eventLocation), null)
                    } else {
                        Pair(null, eventLocation?.replace(regex, ""))
                    }
                    // A missing or empty time zone id falls back to the device default; an unknown
                    // id makes forID throw, and the catch below turns that into an error Single.
                    val timeZone = calendarEvent.eventTimeZone?.takeIf(String::isNotEmpty)
                        ?.run(DateTimeZone::forID)
                        ?: DateTimeZone.getDefault()
                    // A null title is replaced by the localized NoTitle string.
                    CalendarEventEnterpriseModel(
                        id = calendarEvent.syncId,
                        title = calendarEvent.title?.replace(regex, "") ?: context.getString(R.string.NoTitle),
                        organizer = calendarEvent.organizer,
                        isAllDay = calendarEvent.allDay,
                        summary = calendarEvent.description,
                        location = location,
                        startDate = DateTime(calendarEvent.dTStart, timeZone),
                        endDate = DateTime(calendarEvent.dTend, timeZone)
                            .let { endDate ->
                                if (calendarEvent.allDay) {
                                    // Example: an all-day event whose end is midnight on the 5th
                                    // ends at 23:59:59 on the 4th, so the last day is inclusive.
                                    endDate
                                        .minusDays(1)
                                        .withHourOfDay(23)
                                        .withMinuteOfHour(59)
                                        .withSecondOfMinute(59)
                                } else {
                                    endDate
                                }
                            },
                        url = url
                    )
                }
        )
    } catch (accessException: Exception) {
        // A SecurityException is rewrapped with its full stack trace as the message text; other
        // exceptions pass through unchanged.
        if (accessException is SecurityException) {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            accessException.printStackTrace(pw)
            pw.flush()

            Single.error(CalendarAccessException(sw.toString()))
        } else {
            Single.error(accessException)
        }
    }
}
