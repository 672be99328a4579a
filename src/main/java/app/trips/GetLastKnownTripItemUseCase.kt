/*
 * Looks up one stored trip item by id and converts it to the use-case model, failing the Single
 * when no params are given.
 */
package app.trips

import io.reactivex.Single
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
) : SingleUseCase<TripItem?, GetLastKnownTripItemUseCase.Params?>(threadExecutor, postExecutionThread) {

    data class Params(
        val tripItemId: String
    )

    override fun buildUseCaseSingle(params: Params?): Single<TripItem?> {
        return if (params == null) {
            // Null params never reach the repository; subscribers get this error instead.
            Single.error(Throwable("GetLastKnownTripItemUseCase empty params"))
        } else {
            val tripItemById = tripsRepository
                .getTripItemById(params.tripItemId)
            // map: take the first stored item, then convert it
            val firstTripItem = tripItemById.map { it.first() }
            // If the mapper returns null for an item, RxJava's map rejects it and the Single
            // fails.
            firstTripItem.map(tripItemMapper::toUseCaseModel)
        }
    }
}
