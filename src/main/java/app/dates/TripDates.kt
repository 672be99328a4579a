package app.dates

import org.joda.time.DateTime
import org.joda.time.LocalDate

/** True when this date-time falls on the given calendar day (in this date-time's own zone). */
fun DateTime?.isSameDay(day: LocalDate): Boolean = this != null && LocalDate(this) == day

/** True when this date is the same as, or earlier than, the other. */
fun LocalDate.isBeforeOrEqual(other: LocalDate): Boolean = !isAfter(other)
