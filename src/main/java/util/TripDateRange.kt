package util

import app.util2.isSameDay
import org.joda.time.DateTime

/**
 * Whether the trip's start and end fall within one day, the case in which the trip editor bounds
 * the end-point selector by the start item (as EndDateSuggestionCallback does for the same
 * selector).
 */
fun hasTripDateRange(startDate: DateTime, endDate: DateTime): Boolean = startDate.isSameDay(endDate)
