/*
 * Separates a cancelled calendar operation from a failed one.
 */
package calendar.presentation2

sealed class CalendarException : Exception() {

    class Cancellation : CalendarException()

    class Failure : CalendarException()
}
