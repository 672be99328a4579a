/*
 * Turns a failed request into an empty CalendarResult for the held account: the third argument is
 * false when the error is an IOException and true for any other Throwable.
 */
package app.calendar.accounts

import com.ixsatix.travel.enterprise.model.calendar.CalendarResult
import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import java.io.IOException

/**
 * Maps calendar error response to appropriate calendar result failure.
 */
class CalendarAccountErrorMapper(val calendarAccount: CalendarAccount) : io.reactivex.functions.Function<Throwable, CalendarResult> {

    override fun apply(exception: Throwable): CalendarResult {
        return if (exception is IOException) {
            CalendarResult(calendarAccount, emptyList(), false)
        } else {
            CalendarResult(calendarAccount, emptyList(), true)
        }
    }
}
