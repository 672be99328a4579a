/*
 * Fetches events from the account's primary calendar for a window that starts now and runs the
 * given number of months, then maps each returned item to the enterprise event model. The request
 * is sent through GoogleAPIService with the account's access token as a bearer header.
 * CalendarEventMapper then converts each item, and the results are wrapped in a CalendarResult for
 * the same account. A failed request becomes an empty result flagged true, so callers get a value
 * for the account rather than an error.
 */
package app.calendar.google

import app.calendar.google2.GoogleCalendarResponse
import app.calendar2.CalendarEventMapper
import com.ixsatix.travel.enterprise.model.CalendarEventEnterpriseModel
import com.ixsatix.travel.enterprise.model.calendar.CalendarResult
import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import com.ixsatix.travel.enterprise.repository.google.calendar.GoogleAPIRemoteRepository
import com.ixsatix.travel.remote.google.apis.GoogleAPIService
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import io.reactivex.Single

class GoogleCalendarRemoteRepositoryImpl @Inject constructor(
    private val googleAPIService: GoogleAPIService,
    private val googleCalendarRemoteMapper: CalendarEventMapper
) : GoogleAPIRemoteRepository {

    /**
     * The Z is a literal, so the printed text is only correct for times already converted to UTC.
     */
    private val formatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

    override fun getGoogleCalendarEvents(calendarAccount: CalendarAccount, months: Int): Single<CalendarResult> {
        // Converting to UTC first keeps the literal Z true for any device time zone.
        val day = DateTime.now().toDateTime(DateTimeZone.UTC)
        val start = formatter.print(day)
        val end = formatter.print(day.plusMonths(months))
        val authToken = "Bearer ${calendarAccount.accessToken}"

        val calendarEvents = googleAPIService.getPrimaryCalendarEvents(authToken, start, end, 200, true, false, "startTime", "items(id,eventType,organizer,status,summary,description,location,htmlLink,start,end)")

        // Maps the response to the account's enterprise events
        val mappedEvents = calendarEvents.map { calendarResponse ->
            val events = mutableListOf<CalendarEventEnterpriseModel>()
            for (event in calendarResponse.events) {
                val enterpriseModel = googleCalendarRemoteMapper.toCalendarEvent(event)
                // Items the mapper returns null for are dropped, so the list can be shorter than
                // the response.
                if (enterpriseModel != null) {
                    events.add(enterpriseModel)
                }
            }
            // The false flag marks success; the error path below sets it true.
            CalendarResult(calendarAccount, events, false)
        }

        // Replaces a failed request with a result for the same account
        return mappedEvents.onErrorReturn { _ -> CalendarResult(calendarAccount, emptyList(), true) }
    }
}
