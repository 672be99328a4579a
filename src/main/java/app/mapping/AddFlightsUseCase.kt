/*
 * Records several flight legs at once: each FlightLegApplicationModel in Params.list becomes its
 * own addFlight Completable, and all of them are merged into one.
 */
package app.mapping

import io.reactivex.Completable
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.flight.FlightLegApplicationModel
import app.mapper2.CoordinateMapper
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import javax.inject.Inject

class AddFlightsUseCase @Inject internal constructor(
    private val repository: TripsRepository,
    private val locationMapper: CoordinateMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<AddFlightsUseCase.Params>(threadExecutor, postExecutionThread) {

    /**
     * A null Params throws a NullPointerException at the !! before any leg is mapped.
     */
    override fun buildUseCaseCompletable(params: Params?): Completable = buildCompletable(params!!)

    /**
     * Completable.merge subscribes to every leg's Completable, completes once all have finished
     * and fails on the first error; an empty list completes immediately. A leg whose departure or
     * arrival airport is null sends an empty code for that airport rather than failing.
     */
    fun buildCompletable(params: Params) =
        params
            .list
            .map { flightLeg ->
                repository.addFlight(
                    departureLocation = locationMapper.toEnterpriseModel(flightLeg.departureCoordinate),
                    arrivalLocation = locationMapper.toEnterpriseModel(flightLeg.arrivalCoordinate),
                    startDateTime = flightLeg.departureDateTime,
                    endDateTime = flightLeg.arrivalDateTime,
                    airlineCode = flightLeg.airlineCode,
                    arrivalAirportCode = flightLeg.arrivalAirport?.code.orEmpty(),
                    departureAirportCode = flightLeg.departureAirport?.code.orEmpty(),
                    flightNumber = flightLeg.flightNumber
                )
            }
            .let { completableList -> Completable.merge(completableList) }

    /**
     * The legs are mapped in list order, but merge does not make them complete in that order.
     */
    data class Params(
        val list: List<FlightLegApplicationModel>
    )
}
