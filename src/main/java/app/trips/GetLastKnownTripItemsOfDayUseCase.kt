/*
 * Returns the last known trip items that start on a given day, sorted ascending. The repository's
 * full list passes first through FilterTripItemsByDayFunction, which maps and filters it, and then
 * through SortTripItemsFunction. Both helpers receive this use case and read its public
 * tripItemMapper and tripItemsAscendingSorter, so those members must stay visible to them.
 */
package app.trips

import app.trip.items.TripItem
import io.reactivex.Single
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.sorting.ChainedDayComparator
import app.travel.mapper.TripItemUseCaseModelMapper
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import org.joda.time.LocalDate
import javax.inject.Inject

class GetLastKnownTripItemsOfDayUseCase @Inject constructor(
    private val tripsRepository: TripsRepository,
    val tripItemMapper: TripItemUseCaseModelMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<List<TripItem>, GetLastKnownTripItemsOfDayUseCase.Params>(threadExecutor, postExecutionThread) {

    /**
     * Injected into the field after construction; SortTripItemsFunction reads it only when the
     * Single emits, so it must be set by then.
     */
    @Inject
    lateinit var tripItemsAscendingSorter: ChainedDayComparator

    override fun buildUseCaseSingle(params: Params?): Single<List<TripItem>> {
        if (params == null) {
            return Single.error(IllegalArgumentException("GetLastKnownTripItemsOfDayUseCase empty params"))
        }
        //Grab the trip items from the data store
        val tripItemsOfDay = tripsRepository.getLastKnownTripItems().map(FilterTripItemsByDayFunction(this, params))
        return tripItemsOfDay.map(SortTripItemsFunction(this))
    }

    data class Params(val day: LocalDate)

    /** Params under the name the screens use for them. */
    companion object {
        fun DayParams(day: LocalDate) = Params(day)
    }
}
