package summary

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.travel.mapper.TripItemUseCaseModelMapper
import app.trip.items.TripItem
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import io.reactivex.Single
import javax.inject.Inject

/**
 * Fallback lookup of a trip item by id in every stored item, with no date window (the flight
 * detail screen uses it when the windowed lookup fails).
 */
class GetSummaryItemUseCase @Inject internal constructor(
    private val tripsRepository: TripsRepository,
    private val tripItemMapper: TripItemUseCaseModelMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<TripItem, GetSummaryItemUseCase.Params>(threadExecutor, postExecutionThread) {

    data class Params(val tripItemId: String)

    override fun buildUseCaseSingle(params: Params?): Single<TripItem> =
        if (params == null) {
            Single.error(IllegalArgumentException("GetSummaryItemUseCase empty params"))
        } else {
            tripsRepository.getTripItemById(params.tripItemId)
                .map { tripItemMapper.toUseCaseModel(it.first()) }
        }
}
