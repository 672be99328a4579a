package app.flight.model2

/**
 * Sealed set of flight search failures, each a singleton object, so callers match them by type
 * with when.
 */
sealed class FlightSearchException : Exception() {
    object MissingFieldsException : FlightSearchException()
    object FlightNotFoundException : FlightSearchException()
    object InvalidFlightNumberException : FlightSearchException()
    object DepartureDateException : FlightSearchException()
}
