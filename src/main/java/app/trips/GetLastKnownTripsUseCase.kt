/*
 * Loads stored trip items from a fixed window of past days, converts each to the use-case model
 * and sorts them by day index.
 */
package app.trips

import io.reactivex.Single
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.sorting.DayIndexComparator
import app.trip.items.TripItem
import app.travel.mapper.TripItemUseCaseModelMapper
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import javax.inject.Inject
import org.joda.time.LocalDate

class GetLastKnownTripsUseCase @Inject constructor(
    private val tripsRepository: TripsRepository,
    private val tripItemMapper: TripItemUseCaseModelMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<List<TripItem>, GetLastKnownTripsUseCase.Params>(threadExecutor, postExecutionThread) {

    data class Params(
        val fromDate: LocalDate?
    )

    /**
     * Field-injected rather than passed to the constructor, so it must be set before the Single is
     * built.
     */
    @Inject
    lateinit var tripItemsDescendingSorter: DayIndexComparator

    override fun buildUseCaseSingle(params: Params?): Single<List<TripItem>> {
        // Params are ignored; the window always spans 30 days ago to yesterday, so on day 31 of a
        // month it covers days 1 to 30.
        val (fromDate, toDate) = LocalDate.now().minusDays(30) to LocalDate.now().minusDays(1)

        val lastKnownBetween = tripsRepository
            .getLastKnownBetween(fromDate, toDate)
        // map: convert and sort the stored trip items
        return lastKnownBetween.map {
            // Only the items half of the pair is used; items the mapper returns null for are
            // dropped before sorting.
            it.second.mapNotNull(tripItemMapper::toUseCaseModel).sortedWith(tripItemsDescendingSorter)
        }
    }
}
