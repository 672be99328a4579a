/*
 * Closed set of booking failure kinds that callers can match exhaustively with when; no subclass
 * carries a message or a cause.
 */
package booking.model

sealed class BookingException : Exception() {
    class InvalidBookingException : BookingException()
    class MissingFieldException : BookingException()
    class NetworkBookingException : BookingException()
    class ServerBookingException : BookingException()
    class TimeoutBookingException : BookingException()
    class CancelledBookingException : BookingException()
    class UnknownBookingException : BookingException()
}
