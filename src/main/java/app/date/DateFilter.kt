/*
 * Closed set of five variants, each a data class wrapping one DateTime, so a when over them needs
 * no else.
 */
package app.date

import org.joda.time.DateTime

sealed class DateFilter {

    data class Tomorrow(val date: DateTime) : DateFilter()

    data class ThisWeekend(val date: DateTime) : DateFilter()

    data class NextWeekend(val date: DateTime) : DateFilter()

    data class NextWeek(val date: DateTime) : DateFilter()

    data class LaterToday(val date: DateTime) : DateFilter()
}
