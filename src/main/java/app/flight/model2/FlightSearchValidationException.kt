package app.flight.model2

/**
 * Validation failures for flight search input, as singleton objects matched by type.
 */
sealed class FlightSearchValidationException : Exception() {
    object EmptyFlightNumberException : FlightSearchValidationException()
    object UnknownAirportException : FlightSearchValidationException()
}
