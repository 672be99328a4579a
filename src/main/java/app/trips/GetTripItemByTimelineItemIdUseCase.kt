/*
 * Finds a trip item by its timeline item id and maps it to a use case model. The direct repository
 * lookup is tried first. If it fails with any error, LatestTripItemFallback repeats the search
 * among the latest trip items, and only that second lookup's outcome reaches the mapper. A null
 * params object fails with IllegalArgumentException.
 */
package app.trips

import app.trip.items.TripItem
import io.reactivex.Single
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.travel.mapper.TripItemUseCaseModelMapper
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.model.TripItemEnterpriseModel
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import javax.inject.Inject

class GetTripItemByTimelineItemIdUseCase @Inject constructor(
    private val tripsRepository: TripsRepository,
    private val tripItemMapper: TripItemUseCaseModelMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<TripItem?, GetTripItemByTimelineItemIdUseCase.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: Params?): Single<TripItem?> {
        if (params == null) {
            return Single.error(IllegalArgumentException("GetTripItemByTimelineItemIdUseCase empty params"))
        }
        val tripItem = tripsRepository.getTripItemByTimelineItemId(params.timelineItemId).onErrorResumeNext(LatestTripItemFallback(params))
        return tripItem.map(TimelineTripItemMapper())
    }

    /**
     * Inner so it can use the outer class's private tripItemMapper, whose result it returns as is.
     */
    private inner class TimelineTripItemMapper : (TripItemEnterpriseModel) -> TripItem? {
        override fun invoke(tripItemEnterpriseModel: TripItemEnterpriseModel): TripItem? {
            return tripItemMapper.toUseCaseModel(tripItemEnterpriseModel)
        }
    }

    // On any error, look the trip item up among the latest trip items instead
    private inner class LatestTripItemFallback(val params: Params) : (Throwable) -> Single<TripItemEnterpriseModel> {
        /**
         * The throwable is ignored. Errors from this second lookup are not caught again, so they
         * fail the returned Single.
         */
        override fun invoke(throwable: Throwable): Single<TripItemEnterpriseModel> {
            return tripsRepository.getLatestTripItemByTimelineItemId(params.timelineItemId)
        }
    }

    data class Params(val timelineItemId: String)
}
