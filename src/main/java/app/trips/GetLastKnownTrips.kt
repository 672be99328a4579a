/*
 * Fetches the stored trips from today up to one year ahead and groups each trip with its items
 * into BoardModel entries for display.
 */
package app.trips

import io.reactivex.Single
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.sorting.AscendingEntryComparator
import app.sorting.ChainedDayComparator
import app.travel.mapper.TripItemGrouper
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import javax.inject.Inject
import org.joda.time.LocalDate

class GetLastKnownTrips @Inject constructor(
    private val tripsRepository: TripsRepository,
    private val tripsMapper: TripItemGrouper,
    private val lastKnownMapper: ChainedDayComparator,
    private val ascendingComparator: AscendingEntryComparator,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<List<BoardModel>, Void>(threadExecutor, postExecutionThread) {

    /**
     * No parameters are read, and the window is fixed relative to the current date when the Single
     * is built.
     */
    override fun buildUseCaseSingle(params: Void?): Single<List<BoardModel>> {
        val fromDate = LocalDate.now()
        val toDate = LocalDate.now().plusYears(1)

        val lastKnown = tripsRepository.getLastKnownBetween(fromDate, toDate)
            .map {
                // The grouping receives both comparators each time the repository emits, and the
                // ordering itself is decided inside TripItemGrouper.
                tripsMapper.groupTripsWithItems(
                    it,
                    lastKnownMapper,
                    ascendingComparator
                )
            }

        return lastKnown
    }

}
