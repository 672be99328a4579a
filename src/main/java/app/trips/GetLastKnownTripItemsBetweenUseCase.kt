/*
 * Loads the last known trip items between two dates and returns them as use case models in
 * ascending order. The repository does the date filtering. This class only maps each item, drops
 * those the mapper turns into null, and sorts the rest with the injected comparator. A null params
 * object fails the Single with IllegalArgumentException and never reaches the repository.
 */
package app.trips

import app.trip.items.TripItem
import io.reactivex.Single
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.sorting.ChainedDayComparator
import app.travel.mapper.TripItemUseCaseModelMapper
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.model.TripItemEnterpriseModel
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import org.joda.time.LocalDate
import javax.inject.Inject

class GetLastKnownTripItemsBetweenUseCase @Inject constructor(
    private val tripsRepository: TripsRepository,
    private val tripItemMapper: TripItemUseCaseModelMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<List<TripItem>, GetLastKnownTripItemsBetweenUseCase.Params>(threadExecutor, postExecutionThread) {

    /**
     * Set by field injection after construction, so it must be injected before a built Single
     * emits; reading it unset throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var tripItemsAscendingSorter: ChainedDayComparator

    override fun buildUseCaseSingle(params: Params?): Single<List<TripItem>> {
        if (params == null) {
            return Single.error(IllegalArgumentException("GetLastKnownTripItemsUseCase empty params"))
        }

        val lastKnownTripItemsBetween = tripsRepository.getLastKnownTripItemsBetween(params.fromDate, params.toDate)
        // Mapping and sorting run on each list the repository emits, including an empty one, which
        // yields an empty result.
        return lastKnownTripItemsBetween.map { tripEnterpriseModels: List<TripItemEnterpriseModel> ->
            tripEnterpriseModels.mapNotNull { tripItemMapper.toUseCaseModel(it) }
                .sortedWith(tripItemsAscendingSorter)
        }
    }

    data class Params(val fromDate: LocalDate, val toDate: LocalDate)

    /** Params under the name the screens use for them. */
    companion object {
        fun BetweenParams(fromDate: LocalDate, toDate: LocalDate) = Params(fromDate, toDate)
    }
}
