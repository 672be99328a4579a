package app.transport.navigation

import com.ixsatix.travel.data.mytrips.GenericTimelineItem
import com.ixsatix.travel.data.mytrips.TransportItem
import com.ixsatix.travel.data.transport.models.TransportRoute
import org.joda.time.DateTime
import org.joda.time.LocalDateTime

/*
 * Getters of the old my-trips item that do work: reading startDateObject / endDateObject parses the
 * ISO string (startDate / endDate, e.g. "2024-05-01T10:00:00+00:00") into startDateTime /
 * endDateTime, keeping the printed clock time, and returns it (null when the string is null).
 */

val GenericTimelineItem.startDateObject: LocalDateTime?
    get() {
        startDateTime = startDate?.let { DateTime.parse(it).toLocalDateTime() }
        return startDateTime
    }

val GenericTimelineItem.endDateObject: LocalDateTime?
    get() {
        endDateTime = endDate?.let { DateTime.parse(it).toLocalDateTime() }
        return endDateTime
    }

/** Java-style setter of [TransportItem.route]. */
fun TransportItem.setRoute(route: TransportRoute?) {
    this.route = route
}
