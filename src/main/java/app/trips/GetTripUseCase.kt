/*
 * Loads one trip by id as a Single, pairing the repository's last-known trip with its items,
 * mapping each item and dropping those that map to null before the trip mapper builds the Trip.
 */
package app.trips

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.travel.mapper.TripItemUseCaseModelMapper
import app.travel.mapper.TripMapper
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import io.reactivex.Single
import javax.inject.Inject

class GetTripUseCase @Inject constructor(
    private val tripsRepository: TripsRepository,
    private val tripMapper: TripMapper,
    private val tripItemMapper: TripItemUseCaseModelMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<Trip, GetTripUseCase.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: Params?): Single<Trip> = when {
        // A null params is emitted as an error through the Single rather than thrown while
        // building, so callers see it in onError.
        params == null -> Single.error(IllegalArgumentException("GetTripUseCase empty params"))
        else -> tripsRepository.getLastKnownTripById(params.tripId).map { (trip, tripItems) ->
            tripMapper.toTrip(trip, tripItems.mapNotNull { tripItemMapper.toUseCaseModel(it) })
        }
    }

    data class Params(val tripId: String)
}
