/*
 * Declares three trip phases, in order: check-in, check-out, stay.
 */
package app.timeline3

enum class TripPhase {
    CheckIn,
    CheckOut,
    Stay,
}
