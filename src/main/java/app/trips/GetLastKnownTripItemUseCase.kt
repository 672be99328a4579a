package app.trips

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.trip.items.TripItem
import app.travel.mapper.TripItemUseCaseModelMapper
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import javax.inject.Inject

class GetLastKnownTripItemUseCase @Inject constructor(
    private val tripsRepository: TripsRepository,
    private val tripItemMapper: TripItemUseCaseModelMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<GetLastKnownTripItemUseCase.Params?, TripItem?>(threadExecutor, postExecutionThread) {

    data class Params(
        val tripItemId: String
    )

    /**
     * As in GetTripItemUseCase, null params are rejected before the repository is touched.
     */
    override fun buildUseCaseSingle(params: Params?): ws.y_2<TripItem?> {
        return if (params == null) {
            ws.y_2.e(Throwable("GetLastKnownTripItemUseCase empty params"))
        } else {
            val tripItemById = tripsRepository
                .getTripItemById(params.tripItemId)
            // map: take the first stored item, then convert it
            val firstTripItem = lt.k_2(tripItemById) { it.first() }
            // If several stored items share the id, only the first is converted.
            lt.k_2(firstTripItem, tripItemMapper::toUseCaseModel)
        }
    }
}
