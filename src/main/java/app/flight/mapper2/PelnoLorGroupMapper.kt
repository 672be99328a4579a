/*
 * Converts a group of flights between the view-model layer and the presentation layer, in both
 * directions. Each direction walks the group's flight list and rebuilds every flight field by
 * field. Coordinates go through the injected holder's coordinate mapper, while airports and the
 * marketing airline are copied into new objects inline. Dates and the flight number pass through
 * as they are. Group-level codes, names and times are copied unchanged. The injected holder must
 * be set before either method is called.
 */
package app.flight.mapper2

import app.flight.model.AirlinePresentationModel
import app.flight.model.AirportPresentationModel
import app.flight.model.PelnoLorGroupView
import app.flight.model.PelnoLorView
import com.ixsatix.travel.mobileui.details.flight.alternateflights.model.PelnoLorGroupViewModel
import com.ixsatix.travel.mobileui.details.flight.alternateflights.model.PelnoLorViewModel
import com.ixsatix.travel.mobileui.model.AirlineViewModel
import com.ixsatix.travel.mobileui.model.AirportViewModel
import javax.inject.Inject

/**
 * The constructor creates the instance, and member injection then fills the lateinit field below.
 * Reading pelnoLorMapper before that throws UninitializedPropertyAccessException. Only its
 * coordinateMapper is used here.
 */
class PelnoLorGroupMapper @Inject constructor() {

    @Inject lateinit var pelnoLorMapper: PelnoLorMappers

    /**
     * The output list keeps the input order and length. An empty flight list gives an empty list,
     * and the group-level fields are still copied.
     */
    fun toPresentation(viewModel: PelnoLorGroupViewModel): PelnoLorGroupView = with(viewModel){
        PelnoLorGroupView(
            flights = flights.map { flight ->
                with(flight) {
                    PelnoLorView(
                        departureAirportCoordinate = pelnoLorMapper.coordinateMapper.toPresentation(departureAirportCoordinate),
                        departureAirport = departureAirport.run {
                            // Presentation airports are built with positional arguments, so the
                            // order must stay IATA code, ICAO code, name, city, country code to
                            // match the constructor.
                            AirportPresentationModel(iataCode,
                            icaoCode,
                            name,
                            city,
                            countryCode
                        ) },
                        arrivalAirportCoordinate = pelnoLorMapper.coordinateMapper.toPresentation(arrivalAirportCoordinate),
                        arrivalAirport = arrivalAirport.run {
                            AirportPresentationModel(iataCode,
                                icaoCode,
                                name,
                                city,
                                countryCode
                            ) },
                        scheduledDepartureDateTime = scheduledDepartureDateTime,
                        scheduledArrivalDateTime = scheduledArrivalDateTime,
                        marketingAirlineModel = marketingAirlineApplicationModel.run{
                            // Also positional: IATA code, ICAO code, name, url, then check-in
                            // window open and close. The field name changes from
                            // marketingAirlineApplicationModel on the input to
                            // marketingAirlineModel on the output.
                            AirlinePresentationModel(iataCode,
                            icaoCode,
                            name,
                            url,
                            checkInWindowOpen,
                            checkInWindowClose)
                        },
                        flightNumber = flightNumber,
                    )
                }
            },
            marketingAirlineCode = marketingAirlineCode,
            marketingAirlineName = marketingAirlineName,
            departureAirportCode = departureAirportCode,
            departureAirportName = departureAirportName,
            arrivalAirportCode = arrivalAirportCode,
            arrivalAirportName = arrivalAirportName,
            scheduledDepartureDateTime = scheduledDepartureDateTime,
            scheduledArrivalDateTime = scheduledArrivalDateTime,
        )
    }

    /**
     * Reverses toPresentation with the same traversal. Airports and the airline are built with
     * named arguments here, so their order does not matter. The airline field maps back from
     * marketingAirlineModel to marketingAirlineApplicationModel.
     */
    fun toViewModel(presentationModel: PelnoLorGroupView): PelnoLorGroupViewModel = with(presentationModel){
        PelnoLorGroupViewModel(
            flights = flights.map { flight ->
                with(flight) {
                    // Coordinates go through the mapper's toViewModel direction, the inverse of
                    // the call used in toPresentation.
                    PelnoLorViewModel(
                        departureAirportCoordinate = pelnoLorMapper.coordinateMapper.toViewModel(departureAirportCoordinate),
                        departureAirport = departureAirport.run {
                            AirportViewModel(
                            iataCode = iataCode,
                            icaoCode = icaoCode,
                            name = name,
                            city = city,
                            countryCode = countryCode
                        ) },
                        arrivalAirportCoordinate = pelnoLorMapper.coordinateMapper.toViewModel(arrivalAirportCoordinate),
                        arrivalAirport = arrivalAirport.run {
                            AirportViewModel(iataCode = iataCode,
                                icaoCode = icaoCode,
                                name = name,
                                city = city,
                                countryCode = countryCode
                            ) },
                        scheduledDepartureDateTime = scheduledDepartureDateTime,
                        scheduledArrivalDateTime = scheduledArrivalDateTime,
                        marketingAirlineApplicationModel = marketingAirlineModel.run{
                            AirlineViewModel(iataCode = iataCode,
                                icaoCode = icaoCode,
                                name = name,
                                url = url,
                                checkInWindowOpen = checkInWindowOpen,
                                checkInWindowClose = checkInWindowClose)
                        },
                        flightNumber = flightNumber,
                    )
                }
            },
            marketingAirlineCode = marketingAirlineCode,
            marketingAirlineName = marketingAirlineName,
            departureAirportCode = departureAirportCode,
            departureAirportName = departureAirportName,
            arrivalAirportCode = arrivalAirportCode,
            arrivalAirportName = arrivalAirportName,
            scheduledDepartureDateTime = scheduledDepartureDateTime,
            scheduledArrivalDateTime = scheduledArrivalDateTime,
        )
    }
}
