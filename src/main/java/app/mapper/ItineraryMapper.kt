/*
 * Builds a PelnoLorGroupView from a PelnoLorGroup. Group-level codes, names and scheduled times
 * are copied. Each element of flights becomes a PelnoLorView in the same order, with its
 * coordinates, airports and marketing airline converted through the companion functions of
 * CoordinateMapper, AirportMapper and AirlineMapper. Times pass through unchanged; only the
 * property names differ.
 */
package app.mapper

import pelnolor.PelnoLorGroup
import app.flight.model.PelnoLorGroupView
import app.flight.model.PelnoLorView
import javax.inject.Inject

class ItineraryMapper @Inject constructor() {
    /**
     * Filled by field injection after construction; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var pelnoLorMapper: PelnoLorMapper

    fun map(applicationModel: PelnoLorGroup): PelnoLorGroupView {
        // An empty flights list yields an empty list in the view. The group's own airport fields
        // are copied as given and are not derived from the first or last flight.
        return PelnoLorGroupView(
            marketingAirlineCode = applicationModel.marketingAirlineCode,
            marketingAirlineName = applicationModel.marketingAirlineName,
            departureAirportCode = applicationModel.departureAirportCode,
            departureAirportName = applicationModel.departureAirportName,
            arrivalAirportCode = applicationModel.arrivalAirportCode,
            arrivalAirportName = applicationModel.arrivalAirportName,
            scheduledDepartureDateTime = applicationModel.scheduledDepartureDate,
            scheduledArrivalDateTime = applicationModel.scheduledArrivalDate,
            flights = applicationModel.flights.map { pelnoLor ->
                PelnoLorView(
                    departureAirportCoordinate = CoordinateMapper.toPresentation(pelnoLor.departureAirportCoordinate),
                    departureAirport = AirportMapper.map(pelnoLor.departureAirport),
                    arrivalAirportCoordinate = CoordinateMapper.toPresentation(pelnoLor.arrivalAirportCoordinate),
                    arrivalAirport = AirportMapper.map(pelnoLor.arrivalAirport),
                    scheduledDepartureDateTime = pelnoLor.scheduledDepartureDateTime,
                    scheduledArrivalDateTime = pelnoLor.scheduledArrivalDateTime,
                    marketingAirlineModel = AirlineMapper.map(pelnoLor.marketingAirlineApplicationModel),
                    flightNumber = pelnoLor.flightNumber,
                )
            }
        )
    }
}
