package app.trips

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.travel.mapper.TripItemUseCaseModelMapper
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import javax.inject.Inject

class GetTripItemUseCase2 @Inject constructor(
    val tripsRepository: TripsRepository,
    val tripItemMapper: TripItemUseCaseModelMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<GetTripItemUseCase2.Params?>(threadExecutor, postExecutionThread) {

    override fun run(params: Params?): ws.y_2<*> {
        if (params == null) {
            return androidx.compose.foundation.text.modifiers.a_2.c("GetTripItemUseCase empty params")
        }

        // Only an empty lookup result triggers the wider search. A non-empty one passes through
        // unchanged.
        val tripItems = lt.g_2(
            tripsRepository.getTripItemById(params.tripItemId),
            FetchTripItemsIfEmptyFunction(this, params)
        )
        // Only the first match is kept. If both searches find nothing, first() throws
        // NoSuchElementException.
        val firstTripItem = lt.k_2(tripItems, FirstTripItemFunction)
        return lt.k_2(firstTripItem, TripItemMapper(this))
    }

    data class Params(val tripItemId: String)
}
