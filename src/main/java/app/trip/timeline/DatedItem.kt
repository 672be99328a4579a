/*
 * Gives timeline entries an optional start and end time for placing them by date.
 */
package app.trip.timeline

import org.joda.time.DateTime

interface DatedItem {
    val startDate: DateTime?
    val endDate: DateTime?
}
