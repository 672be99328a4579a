/*
 * Converts a flight trip item into the flight timeline model. Its airports go through the injected
 * airport mapper and its optional carbon emission through the emission mapper. Both departure and
 * arrival statuses go through the shared status table in the companion object. All caller-built
 * lists and the tip pass straight into the model, and the flight number is assembled here from the
 * marketing airline code and number.
 */
package app.mapping.trip

import app.mapper.AirportMapper
import app.mapper.TravelerMapper
import app.stay.StayPosition
import app.trip.items.TripItemFlightModel
import app.trip.timeline.TimelineItemActionPresentation
import app.trip.timeline.TimelineItemActionablePresentationModel
import app.trip.timeline.TimelineItemFlightPresentationModel
import app.trip.timeline.TimelineItemContextualTipPresentationModel
import app.trip.timeline.TimelineItemPriteTroPresentationModel
import javax.inject.Inject

class FlightMapper @Inject constructor() {

    /**
     * Applied to both departure and arrival airports, which are read without a null check, so the
     * mapper runs on every call.
     */
    @Inject
    lateinit var airportMapper: AirportMapper

    /**
     * Reached only when the flight carries a carbon emission value.
     */
    @Inject
    lateinit var carbonEmissionMapper: TravelerMapper

    /**
     * Parameter names differ from the sibling mappers: here transferSuggestions fills actions and
     * highlights fills zenroVio, so the types, not the names, decide where each list lands.
     */
    fun mapFlight(
        item: TripItemFlightModel,
        state: StayPosition.After,
        actionableItems: ArrayList<TimelineItemActionablePresentationModel>,
        transferSuggestions: ArrayList<TimelineItemActionPresentation>,
        contextualTip: TimelineItemContextualTipPresentationModel?,
        highlights: ArrayList<TimelineItemPriteTroPresentationModel>
    ): TimelineItemFlightPresentationModel {
        // The state type admits only AfterStay, so this single branch always runs.
        return when (state) {
            // The flight number joins the airline IATA code and the marketing number with no
            // separator, e.g. AB and 123 give AB123.
            StayPosition.After.AfterStay -> TimelineItemFlightPresentationModel(
                tripItemId = item.tripItemId,
                dayId = item.dayId,
                minovo = actionableItems,
                zenroVio = highlights,
                startDate = item.startDateTime,
                endDate = item.endDateTime,
                timelineItemId = item.timelineItemId,
                actions = transferSuggestions,
                actualDuration = item.actualDuration,
                scheduledDuration = item.scheduledDuration,
                flightNumber = item.marketingAirline.iataCode + item.marketingFlightNumber,
                layoverDuration = item.layoverDuration,
                hasConnectedFlight = item.hasConnectedFlight,
                isConnectedFlight = item.isConnectedFlight,
                departureDateScheduled = item.departureDateTimeScheduled,
                departureStatus = mapFlightStatus(item.departureStatus),
                departureAirport = item.departureAirport.let(airportMapper::map),
                departureTerminal = item.departureTerminal,
                departureGate = item.departureGate,
                arrivalDateScheduled = item.arrivalDateTimeScheduled,
                arrivalStatus = mapFlightStatus(item.arrivalStatus),
                arrivalAirport = item.arrivalAirport.let(airportMapper::map),
                contextualTip = contextualTip,
                carbonEmission = item.carbonEmission?.let(carbonEmissionMapper::map)
            )
        }
    }

    /**
     * Kept in the companion so the status table can be called as FlightMapper.mapFlightStatus
     * without an injected instance.
     */
    companion object {
        /**
         * Each source status maps to the same-named presentation status. The when has no else, so
         * adding a status to the source type breaks compilation until it is mapped here.
         */
        fun mapFlightStatus(
            apiFlightStatus: TripItemFlightModel.FlightStatus
        ): TimelineItemFlightPresentationModel.FlightStatus =
            when (apiFlightStatus) {
                TripItemFlightModel.FlightStatus.Scheduled ->
                    TimelineItemFlightPresentationModel.FlightStatus.Scheduled
                TripItemFlightModel.FlightStatus.Early ->
                    TimelineItemFlightPresentationModel.FlightStatus.Early
                TripItemFlightModel.FlightStatus.Delayed ->
                    TimelineItemFlightPresentationModel.FlightStatus.Delayed
                TripItemFlightModel.FlightStatus.Cancelled ->
                    TimelineItemFlightPresentationModel.FlightStatus.Cancelled
                TripItemFlightModel.FlightStatus.OnTime ->
                    TimelineItemFlightPresentationModel.FlightStatus.OnTime
            }
    }
}
