/*
 * Names one end of a trip: its start or its end.
 */
package app.tripedit2

enum class TripEndpoint {
    Start,
    End,
}
