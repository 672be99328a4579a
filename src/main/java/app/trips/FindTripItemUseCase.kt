/*
 * Looks up one trip item by id and turns it into a use case model. The repository lookup runs
 * first. Only when it yields an empty list does FetchTripItemsIfEmptyFunction search the latest
 * trips of the next 30 days. The first item of the resulting list is then mapped, so if both
 * lookups come back empty, first() throws and the Single fails with NoSuchElementException.
 */
package app.trips

import app.trip.items.TripItem
import io.reactivex.Single
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.travel.mapper.TripItemUseCaseModelMapper
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import javax.inject.Inject

class FindTripItemUseCase @Inject constructor(
    val tripsRepository: TripsRepository,
    val tripItemMapper: TripItemUseCaseModelMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<TripItem?, FindTripItemUseCase.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: Params?): Single<TripItem?> {
        if (params == null) {
            return Single.error(IllegalArgumentException("GetTripItemUseCase empty params"))
        }

        val tripItems = tripsRepository.getTripItemById(params.tripItemId).flatMap(FetchTripItemsIfEmptyFunction(this, params))
        val firstTripItem = tripItems.map(FirstTripItemFunction)
        return firstTripItem.map(TripItemMapper(tripItemMapper))
    }

    data class Params(val tripItemId: String)

    /** Params under the name the screens use for them. */
    companion object {
        fun TripItemIdParams(tripItemId: String) = Params(tripItemId)
    }
}
