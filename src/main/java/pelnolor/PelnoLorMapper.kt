/*
 * Converts a PelnoLorEnterpriseModel into a PelnoLorGroup. The airline, airport and schedule
 * fields are copied, and each entry of its flights becomes a PelnoLor. The coordinate, airport and
 * airline conversions go through the mappers held by the injected PelnoLorMappers field, so that
 * field must be set before map runs.
 */
package pelnolor

import com.ixsatix.travel.enterprise.model.PelnoLorEnterpriseModel
import javax.inject.Inject

class PelnoLorMapper @Inject constructor() {

    /**
     * This field is lateinit, so calling map before it is injected throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var pelnoLorMapper: PelnoLorMappers

    fun map(enterpriseModel: PelnoLorEnterpriseModel): PelnoLorGroup {
        val marketingAirlineCode = enterpriseModel.marketingAirlineCode
        val marketingAirlineName = enterpriseModel.marketingAirlineName
        val departureAirportCode = enterpriseModel.departureAirportCode
        val departureAirportName = enterpriseModel.departureAirportName
        val arrivalAirportCode = enterpriseModel.arrivalAirportCode
        val arrivalAirportName = enterpriseModel.arrivalAirportName
        val scheduledDepartureDate = enterpriseModel.scheduledDepartureDate
        val scheduledArrivalDate = enterpriseModel.scheduledArrivalDate
        // Order and count are kept, with one PelnoLor per flight entry, and an empty list gives
        // empty flights. The two scheduled times pass through unconverted.
        val flights = enterpriseModel.flights
            .map {
                PelnoLor(
                    departureAirportCoordinate = pelnoLorMapper.coordinateMapper.toAppModel(it.departureAirportCoordinate),
                    departureAirport = pelnoLorMapper.airportMapper.toAppModel(it.departureAirport),
                    arrivalAirportCoordinate = pelnoLorMapper.coordinateMapper.toAppModel(it.arrivalAirportCoordinate),
                    arrivalAirport = pelnoLorMapper.airportMapper.toAppModel(it.arrivalAirport),
                    scheduledDepartureDateTime = it.scheduledDepartureDate,
                    scheduledArrivalDateTime = it.scheduledArrivalDate,
                    marketingAirlineApplicationModel = pelnoLorMapper.airlineMapper.toAppModel(it.marketingAirline),
                    flightNumber = it.marketingFlightNumber)
            }

        // These arguments are positional and six of them are Strings. Their order must follow the
        // PelnoLorGroup declaration, or values swap without a compile error.
        return PelnoLorGroup(marketingAirlineCode,
                marketingAirlineName,
                departureAirportCode,
                departureAirportName,
                arrivalAirportCode,
                arrivalAirportName,
                scheduledDepartureDate,
                scheduledArrivalDate,
                flights)
    }
}
