/*
 * Loads stored trips from a fixed window of past days and groups each trip with its items, sorting
 * the items and the trip entries with two injected comparators.
 */
package app.trips

import io.reactivex.Single
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.sorting.DayIndexComparator
import app.sorting.DescendingEntryComparator
import app.travel.mapper.TripItemGrouper
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import javax.inject.Inject
import org.joda.time.LocalDate

class GetLastKnownUpcomingTripsUseCase @Inject constructor(
    private val tripsRepository: TripsRepository,
    private val lastKnownTripsLoader: TripItemGrouper,
    private val tripItemsSorter: DayIndexComparator,
    private val upcomingTripsSorter: DescendingEntryComparator,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<GroupedTripsIndexed, GetLastKnownUpcomingTripsUseCase.Params>(threadExecutor, postExecutionThread) {

    /**
     * fromDate is never read; the window below does not depend on params.
     */
    data class Params(val fromDate: LocalDate?)

    override fun buildUseCaseSingle(params: Params?): Single<GroupedTripsIndexed> {
        /**
         * Both ends come from today's date: from 30 days ago to yesterday, so today's trips are
         * outside the window.
         */
        val (fromDate, toDate) = LocalDate.now().minusDays(30) to LocalDate.now().minusDays(1)

        val lastKnownBetween = tripsRepository
            .getLastKnownBetween(fromDate, toDate)
        // map: group the stored trips with their items
        return lastKnownBetween.map { lastKnownTripsLoader.groupTripsWithItems(it, tripItemsSorter, upcomingTripsSorter) }
    }
}
