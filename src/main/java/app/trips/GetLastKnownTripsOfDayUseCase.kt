/*
 * Builds the trips that have at least one item starting on a given day. Its public loader, mapper
 * and both comparators are read by BuildTripsOfDayFunction. That function filters the repository's
 * items by day, keeps only trips whose id appears among them, builds each trip from its own items,
 * drops trips built as null and sorts the rest. A null params object fails with
 * IllegalArgumentException.
 */
package app.trips

import app.trip.items.TripApplicationModel
import io.reactivex.Single
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.sorting.AscendingEntryComparator
import app.sorting.ChainedDayComparator
import app.travel.mapper.TripMapper
import app.travel.mapper.TripItemUseCaseModelMapper
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import org.joda.time.LocalDate
import javax.inject.Inject

class GetLastKnownTripsOfDayUseCase @Inject constructor(
    private val tripsRepository: TripsRepository,
    val tripsLoader: TripMapper,
    val tripItemMapper: TripItemUseCaseModelMapper,
    val tripItemsAscendingSorter: ChainedDayComparator,
    val tripsSorter: AscendingEntryComparator,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<List<TripApplicationModel>, GetLastKnownTripsOfDayUseCase.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: Params?): Single<List<TripApplicationModel>> {
        if (params == null) {
            return Single.error(IllegalArgumentException("GetLastKnownTripsOfDayUseCase empty params"))
        }
        // Grab the trips from the data store
        return tripsRepository.getLastKnown().map(BuildTripsOfDayFunction(this, params))
    }

    data class Params(val day: LocalDate)
}
