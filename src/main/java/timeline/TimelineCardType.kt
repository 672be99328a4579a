/*
 * Lists the timeline card types as plain constants with no fields or behaviour.
 */
package timeline

enum class TimelineCardType() {
    FlightDepartureArrival,
    FlightGateTerminal,
    Confirmation,
    PickUpLocation,
    DropOffLocation,
    DateTime,
    TrainSeatClass,
    Address,
    Transfers,
    CarbonEmission
}
