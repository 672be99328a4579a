package app.trips

import io.reactivex.Single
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

    override fun run(params: Params?): Single<*> {
        if (params == null) {
            return androidx.compose.foundation.text.modifiers.a_2.c("GetTripItemUseCase empty params")
        }

        // Only an empty lookup result triggers the wider search. A non-empty one passes through
        // unchanged.
        val tripItems = tripsRepository.getTripItemById(params.tripItemId).flatMap(FetchTripItemsIfEmptyFunction(this, params))
        // Only the first match is kept. If both searches find nothing, first() throws
        // NoSuchElementException.
        val firstTripItem = tripItems.map(FirstTripItemFunction)
        return firstTripItem.map(TripItemMapper(this))
    }

    data class Params(val tripItemId: String)
}
