package utils

import org.joda.time.LocalDate

/** True when both dates are the same calendar day. */
fun sameDay(date: LocalDate, other: LocalDate): Boolean = date.isEqual(other)
