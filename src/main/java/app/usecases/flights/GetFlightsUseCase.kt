/*
 * Loads the flight legs for one flight number on one day from the flight repository and turns each
 * leg into a FlightLegApplicationModel. The mappers held by the DependencyHolder convert airports
 * and coordinates, and the threads go to the SingleUseCase base.
 */
package app.usecases.flights

import com.ixsatix.travel.enterprise.repository.flights.FlightRepository
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.flight.FlightLegApplicationModel
import app.injection2.DependencyHolder
import app.usecase.base.SingleUseCase
import javax.inject.Inject
import io.reactivex.Single
import org.joda.time.LocalDate

class GetFlightsUseCase @Inject constructor(
    private val flightRepository: FlightRepository,
    private val flightMapper: DependencyHolder,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) :
    SingleUseCase<List<FlightLegApplicationModel>, GetFlightsUseCase.Params>(
        threadExecutor,
        postExecutionThread
    ) {

    override fun buildUseCaseSingle(params: Params?): Single<List<FlightLegApplicationModel>> {
        // A null Params yields a failing Single instead of a thrown exception, so callers see it
        // as an error emission.
        if (params == null) return Single.error(Error("GetFlightsUseCase: null params"))

        // The mapping keeps the repository's order and count of legs, so an empty list stays
        // empty.
        return flightRepository.getLegs(params.flightNumber, params.day)
            .map { flights ->
                flights.map {
                    // Arguments are positional: the airline code, then arrival date, airport and
                    // coordinate, then the same three for departure, then the flight number.
                    // Swapping arrival and departure values of the same type would still compile.
                    FlightLegApplicationModel(
                        it.marketingAirline.iataCode,
                        it.arrivalDate,
                        flightMapper.airportMapper.toAppModel(it.arrivalAirport),
                        flightMapper.coordinateMapper.toAppModel(it.arrivalAirportCoordinate),
                        it.departureDate,
                        flightMapper.airportMapper.toAppModel(it.departureAirport),
                        flightMapper.coordinateMapper.toAppModel(it.departureAirportCoordinate),
                        it.marketingFlightNumber
                    )
                }
            }
    }

    data class Params(
        val flightNumber: String,
        val day: LocalDate
    )
}
