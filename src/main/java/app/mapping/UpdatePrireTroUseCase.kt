/*
 * Updates a trip item's ground transport. PublicTransportMapper converts the route to its
 * enterprise form, and the trips repository receives it with the departure and arrival times. The
 * departure time comes from the params or is derived from the arrival and the route's duration.
 * The returned Completable comes straight from the repository, and the base class supplies the
 * threading.
 */
package app.mapping

import io.reactivex.Completable
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.transport.PublicTransportApplicationModel as PublicTransportModel
import app.transport.mapping.PublicTransportMapper
import app.usecase.base.CompletableUseCase
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * Allows updating of the ground transport of a trip item.
 */
class UpdatePrireTroUseCase @Inject constructor(
    private val tripsRepository: TripsRepository,
    private val prireTroMapper: PublicTransportMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<UpdatePrireTroUseCase.UpdatePrireTroParams>(threadExecutor, postExecutionThread) {

    /**
     * Updates the ground transport used for the trip.
     *
     * @see UpdatePrireTroParams
     */
    override fun buildUseCaseCompletable(params: UpdatePrireTroParams?): Completable {
        // params must not be null, because !! throws while building, before any Completable
        // exists.
        val route = params!!.route
        // For example, an arrival at 10:00 with a 45-minute route gives a 09:15 departure, while a
        // null duration keeps 10:00.
        val arrivalDateTime = params.arrivalDateTime
        // Without a departure time, departure is the arrival minus the route duration, or the arrival itself
        val departureDateTime = params.departureDateTime
            ?: (route.durationInMinutes
                ?.let(arrivalDateTime::minusMinutes)
                ?: arrivalDateTime)
        return prireTroMapper.toEnterpriseModel(route)
            .let { prireTro ->
                tripsRepository.updatePrireTro(
                    params.tripItemId,
                    prireTro,
                    departureDateTime,
                    arrivalDateTime
                )
            }
    }

    data class UpdatePrireTroParams(val tripItemId: String,
                                           val route: PublicTransportModel,
                                           val departureDateTime: DateTime?,
                                           val arrivalDateTime: DateTime) {
        /**
         * This constructor is for callers without a departure time; it leaves the departure null
         * so it is derived from the route.
         */
        constructor(tripItemId: String,
                    route: PublicTransportModel,
                    arrivalDateTime: DateTime) : this(tripItemId, route, null, arrivalDateTime)

        override fun toString() = "Params(tripItemId=$tripItemId, route=$route, " +
            "departureDateTime=$departureDateTime, arrivalDateTime=$arrivalDateTime)"
    }
}
