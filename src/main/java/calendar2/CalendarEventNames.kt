package calendar2

import com.ixsatix.travel.enterprise.model.CalendarEventEnterpriseModel
import java.net.URL
import org.joda.time.DateTime

/**
 * A Microsoft Graph event under the Graph field names: the subject is the event's title, the
 * organizer's address its organizer, the body preview its summary, the location's display name its
 * location and the online meeting URL its url.
 */
fun CalendarEventEnterpriseModel(
    id: String,
    subject: String?,
    organizerDisplayName: String?,
    isAllDay: Boolean,
    description: String?,
    locationDisplayName: String?,
    startDate: DateTime,
    endDate: DateTime,
    onlineMeetingUrl: URL?
): CalendarEventEnterpriseModel = CalendarEventEnterpriseModel(
    id = id,
    title = subject.orEmpty(),
    organizer = organizerDisplayName,
    isAllDay = isAllDay,
    summary = description,
    location = locationDisplayName,
    startDate = startDate,
    endDate = endDate,
    url = onlineMeetingUrl
)
