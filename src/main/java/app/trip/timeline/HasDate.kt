/*
 * Declares one read-only Joda DateTime that implementing types expose as their date.
 */
package app.trip.timeline

import org.joda.time.DateTime

interface HasDate {
    val date: DateTime
}
