package calendar.presentation2

import org.joda.time.LocalDateTime

/**
 * Equality is by value, so it can serve as a header key.
 */
data class CalendarHeaderPresentationModel(
    val localDateTime: LocalDateTime
)
