package app.trips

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
) : SingleUseCase<GetTripItemByTimelineItemIdUseCase.Params?>(threadExecutor, postExecutionThread) {

    override fun run(params: Params?): Single<*> {
        if (params == null) {
            return androidx.compose.foundation.text.modifiers.a_2.c("GetTripItemByTimelineItemIdUseCase empty params")
        }
        // The fallback gets the same params, so it searches by the same timeline item id.
        val tripItem = tripsRepository.getTripItemByTimelineItemId(params.timelineItemId).onErrorResumeNext(LatestTripItemFallback(params))
        return tripItem.map(TimelineTripItemMapper())
    }

    private inner class TimelineTripItemMapper : (TripItemEnterpriseModel) -> Any? {
        /**
         * This is an inner class so it can reach the outer tripItemMapper. It returns null for
         * items that cannot be converted.
         */
        override fun invoke(tripItemEnterpriseModel: TripItemEnterpriseModel): Any? {
            return tripItemMapper.toUseCaseModel(tripItemEnterpriseModel)
        }
    }

    // On any error, look the trip item up among the latest trip items instead
    private inner class LatestTripItemFallback(val params: Params) : (Throwable) -> Single<TripItemEnterpriseModel> {
        override fun invoke(throwable: Throwable): Single<TripItemEnterpriseModel> {
            return tripsRepository.getLatestTripItemByTimelineItemId(params.timelineItemId)
        }
    }

    /**
     * The id is matched by both the direct lookup and the fallback.
     */
    data class Params(val timelineItemId: String)
}
