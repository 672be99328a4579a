// Stand-in (not app code): the business calendars the app reads once a user connects them in "Manage calendars":
// Microsoft Graph's calendar view (graph.microsoft.com, MicrosoftGraphAPIService) and Google Calendar's events list
// (www.googleapis.com, GoogleAPIService), for BackendStub. Each serves the events of the account that the bearer token
// was issued to: the directory account (MsalRoutes.kt) or the Google account (GoogleAuthRoutes.kt).
package travelstub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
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
private val googleTime = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
private val googleCalendars = WeakHashMap<BackendStub, HashMap<String, MutableList<CalendarEvent>>>()

/** The events in the Outlook calendar of directory account [email]; tests fill it. */
fun BackendStub.outlookCalendar(email: String): MutableList<CalendarEvent> = synchronized(outlookCalendars) {
    outlookCalendars.getOrPut(this) { HashMap() }.getOrPut(email) { mutableListOf() }
}

/** The events in the primary Google calendar of Google account [email]; tests fill it. */
fun BackendStub.googleCalendar(email: String): MutableList<CalendarEvent> = synchronized(googleCalendars) {
    googleCalendars.getOrPut(this) { HashMap() }.getOrPut(email) { mutableListOf() }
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

    // GET calendar/v3/calendars/{calendarId}/events (www.googleapis.com, GoogleAPIService): the events of the Google
    // account that the bearer token was issued to ("primary" or its address), those ending after timeMin and starting
    // before timeMax, cancelled ones only with showDeleted=true, by start with orderBy=startTime, at most maxResults;
    // "fields" (items(...)) names the event members given
    route("GET", "www.googleapis.com", "calendar/v3/calendars/{calendarId}/events") { c ->
        val email = googleAccountOf(c.request.getHeader("Authorization")?.removePrefix("Bearer "))
            ?: throw BackendStub.Status(401, "Request had invalid authentication credentials.")
        if (c.params["calendarId"] != "primary" && c.params["calendarId"] != email) throw BackendStub.Status(404, "Not Found")
        fun utc(name: String) = c.query(name)?.let { OffsetDateTime.parse(it).withOffsetSameInstant(ZoneOffset.UTC).toLocalDateTime() }
        val from = utc("timeMin"); val to = utc("timeMax")
        val withDeleted = c.query("showDeleted") == "true"
        if (c.query("orderBy") == "startTime" && c.query("singleEvents") != "true") throw BackendStub.Status(400, "The requested ordering is not available for the particular query.")
        val fields = c.query("fields")?.substringAfter("items(", "")?.substringBefore(')')?.split(',')?.filter { it.isNotEmpty() }?.toSet()
        val events = synchronized(googleCalendars) { googleCalendar(email).toList() }
            .filter { (from == null || it.end > from) && (to == null || it.start < to) && (withDeleted || !it.cancelled) }
            .let { if (c.query("orderBy") == "startTime") it.sortedBy { e -> e.start } else it }
            .take(c.query("maxResults")?.toInt() ?: 250)
        fun time(t: LocalDateTime) = JsonObject().apply { addProperty("dateTime", googleTime.format(t)); addProperty("timeZone", "UTC") }
        json(200, JsonObject().apply {
            if (fields == null) { addProperty("kind", "calendar#events"); addProperty("summary", email); addProperty("timeZone", "UTC") }
            add("items", JsonArray().apply {
                events.forEach { e ->
                    val item = JsonObject().apply {
                        addProperty("kind", "calendar#event"); addProperty("id", e.id.replace("-", ""))
                        addProperty("status", if (e.cancelled) "cancelled" else "confirmed"); addProperty("eventType", "default")
                        addProperty("htmlLink", "https://www.google.com/calendar/event?eid=" + e.id.replace("-", ""))
                        addProperty("summary", e.subject); e.place?.let { addProperty("location", it) }
                        add("organizer", JsonObject().apply { addProperty("email", e.organizer ?: email); if (e.organizer == null) addProperty("self", true) })
                        add("start", time(e.start)); add("end", time(e.end))
                    }
                    add(if (fields == null) item else JsonObject().apply { item.entrySet().filter { it.key in fields }.forEach { (k, v) -> add(k, v) } })
                }
            })
        })
    }
}
