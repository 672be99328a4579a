// Stand-in (not app code): the business calendars the app reads once a user connects them in "Manage calendars":
// Microsoft Graph's calendar view (graph.microsoft.com, MicrosoftGraphAPIService), for BackendStub. It serves the
// events of the directory account (MsalRoutes.kt) that the bearer token was issued to.
package travelstub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.WeakHashMap

/** An event of a calendar: its subject, start and end (UTC wall-clock times), place and organiser; cancelled or not. */
class CalendarEvent(val subject: String, val start: LocalDateTime, val end: LocalDateTime, val place: String? = null,
                    val organizer: String? = null, val cancelled: Boolean = false) {
    val id: String = UUID.randomUUID().toString()
}

private val graphTime = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS")
private val outlookCalendars = WeakHashMap<BackendStub, HashMap<String, MutableList<CalendarEvent>>>()

/** The events in the Outlook calendar of directory account [email]; tests fill it. */
fun BackendStub.outlookCalendar(email: String): MutableList<CalendarEvent> = synchronized(outlookCalendars) {
    outlookCalendars.getOrPut(this) { HashMap() }.getOrPut(email) { mutableListOf() }
}

internal fun BackendStub.calendarRoutes() {
    // GET v1.0/me/calendar/calendarView: the events that overlap [startDateTime, endDateTime), "isCancelled eq false" leaving
    // out cancelled ones, at most $top, earliest first
    route("GET", "graph.microsoft.com", "v1.0/me/calendar/calendarView") { c ->
        val token = c.request.getHeader("Authorization")?.removePrefix("Bearer ")
        val email = directoryAccountOf(token) ?: throw BackendStub.Status(401, "InvalidAuthenticationToken")
        val from = LocalDateTime.parse(c.query("startDateTime") ?: throw BackendStub.Status(400, "startDateTime missing"))
        val to = LocalDateTime.parse(c.query("endDateTime") ?: throw BackendStub.Status(400, "endDateTime missing"))
        val activeOnly = c.query("\$filter") == "isCancelled eq false"
        val events = synchronized(outlookCalendars) { outlookCalendar(email).toList() }
            .filter { it.end > from && it.start < to && !(activeOnly && it.cancelled) }
            .sortedBy { it.start }.take(c.query("\$top")?.toInt() ?: 10)
        fun time(t: LocalDateTime) = JsonObject().apply { addProperty("dateTime", graphTime.format(t)); addProperty("timeZone", "UTC") }
        json(200, JsonObject().apply {
            add("value", JsonArray().apply {
                events.forEach { e ->
                    add(JsonObject().apply {
                        addProperty("id", e.id); addProperty("subject", e.subject); addProperty("bodyPreview", "")
                        add("start", time(e.start)); add("end", time(e.end))
                        addProperty("isAllDay", false); addProperty("isCancelled", e.cancelled)
                        add("organizer", JsonObject().apply { add("emailAddress", JsonObject().apply { addProperty("address", e.organizer ?: email) }) })
                        add("location", JsonObject().apply { addProperty("displayName", e.place.orEmpty()) })
                    })
                }
            })
        })
    }
}
