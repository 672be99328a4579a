/*
 * Records a single flight through the trips repository as a Completable. The caller supplies a
 * Params holding two coordinates, two times and four string codes. buildCompletable converts both
 * coordinates with CoordinateMapper and hands everything else unchanged to addFlight.
 * buildUseCaseCompletable is the override through which the CompletableUseCase base reaches it.
 */
package app.mapping

import app.executor.PostExecutionThread
import io.reactivex.Completable
import app.executor.ThreadExecutor
import app.mapper2.CoordinateMapper
import app.model.CoordinateApplicationModel
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import javax.inject.Inject
import org.joda.time.DateTime

class AddFlightUseCase @Inject internal constructor(
    private val repository: TripsRepository,
    private val coordinateMapper: CoordinateMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<AddFlightUseCase.Params>(threadExecutor, postExecutionThread) {

    /**
     * Params must not be null: the !! throws a NullPointerException before any repository call is
     * made.
     */
    override fun buildUseCaseCompletable(params: Params?): Completable = buildCompletable(params!!)

    /**
     * Only the two coordinates are converted; times and codes pass through as given, and the
     * result is whatever addFlight returns.
     */
    fun buildCompletable(params: Params) =
        repository.addFlight(
            departureLocation = coordinateMapper.toEnterpriseModel(params.departureLocation),
            arrivalLocation = coordinateMapper.toEnterpriseModel(params.arrivalLocation),
            startDateTime = params.startDateTime,
            endDateTime = params.endDateTime,
            airlineCode = params.airlineCode,
            arrivalAirportCode = params.arrivalAirportCode,
            departureAirportCode = params.departureAirportCode,
            flightNumber = params.flightNumber
        )

    /**
     * Every field is non-null, and nothing here checks that endDateTime follows startDateTime or
     * that the codes have any particular form.
     */
    data class Params(
        val departureLocation: CoordinateApplicationModel,
        val arrivalLocation: CoordinateApplicationModel,
        val startDateTime: DateTime,
        val endDateTime: DateTime,
        val airlineCode: String,
        val arrivalAirportCode: String,
        val departureAirportCode: String,
        val flightNumber: String
    )

    /** Params under the name the screens use for them. */
    companion object {
        // Arguments go to Params by position, so the four String parameters must keep the same
        // order as Params' fields, or codes would be swapped without a compile error.
        fun AddFlightParams(departureLocation: CoordinateApplicationModel, arrivalLocation: CoordinateApplicationModel, startDateTime: DateTime, endDateTime: DateTime, airlineCode: String, arrivalAirportCode: String, departureAirportCode: String, flightNumber: String) =
            Params(departureLocation, arrivalLocation, startDateTime, endDateTime, airlineCode, arrivalAirportCode, departureAirportCode, flightNumber)
    }
}
