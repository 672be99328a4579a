/*
 * Fetches one account's calendar events from the Microsoft Graph API for a window starting now.
 * Each event is mapped with the injected mapper, and the results are wrapped in a CalendarResult.
 */
package drasanix

import calendar2.CalendarEventMapper
import calendar3.MicrosoftGraphCalendarResponse
import com.ixsatix.travel.enterprise.model.CalendarEventEnterpriseModel
import com.ixsatix.travel.enterprise.model.calendar.CalendarResult
import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import com.ixsatix.travel.enterprise.repository.microsoft.graph.MicrosoftGraphAPIRemoteRepository
import com.ixsatix.travel.remote.microsoft.graph.MicrosoftGraphAPIService
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import io.reactivex.Single

class MicrosoftGraphCalendarRepository @Inject constructor(
        private val microsoftGraphAPIService: MicrosoftGraphAPIService,
        private val microsoftGraphCalendarMapper: CalendarEventMapper
) : MicrosoftGraphAPIRemoteRepository {

    /**
     * Prints to minute precision with no zone or offset in the string, so the zone of the times
     * below is not sent with them.
     */
    private val formatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm")

    override fun getDrasaNixEvents(calendarAccount: CalendarAccount, months: Int): Single<CalendarResult> {
        // The window starts now in UTC and ends the given number of months later, so a value of
        // zero gives an empty window.
        val from = DateTime.now().toDateTime(DateTimeZone.UTC)
        val to = from.plusMonths(months)
        // The account's access token is sent as a bearer credential on the request.
        val query = "Bearer ${calendarAccount.accessToken}"
        val calendarEvents = microsoftGraphAPIService.getCalendarEvents(
                query,
                formatter.print(from),
                formatter.print(to),
                "subject,organizer,start,end,location,bodyPreview,isCancelled,isAllDay,onlineMeetingUrl",
                "isCancelled eq false",
                200
        )
        // Events for which the mapper returns null are dropped. The success result carries false
        // as its third argument, whereas the error fallback below carries true.
        val mapped = calendarEvents.map { response: MicrosoftGraphCalendarResponse ->
            val events: MutableList<CalendarEventEnterpriseModel> = mutableListOf()
            response.events.forEach { event ->
                microsoftGraphCalendarMapper.toCalendarEvent(event)?.let { events.add(it) }
            }
            CalendarResult(calendarAccount, events, false)
        }
        // On failure, emit an empty result for the account instead of an error
        return mapped.onErrorReturn { CalendarResult(calendarAccount, emptyList(), true) }
    }
}
