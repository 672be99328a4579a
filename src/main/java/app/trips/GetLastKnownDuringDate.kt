/*
 * Loads the hotel items the repository knows for the current moment and turns them into a list of
 * TripItemHotelModel through CurrentAndNextHotelMapper. That mapper receives this use case itself
 * and reads the booked-hotel mapper and day comparator it exposes.
 */
package app.trips

import io.reactivex.Single
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.sorting.ChainedDayComparator
import app.travel.mapper.BookedHotelMapper
import app.trip.items.TripItemHotelModel
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import javax.inject.Inject
import org.joda.time.LocalDateTime

class GetLastKnownDuringDate @Inject constructor(
    private val tripsRepository: TripsRepository,
    private val lastKnownMapper: BookedHotelMapper,
    private val dateRangeSource: ChainedDayComparator,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<List<TripItemHotelModel>, GetLastKnownDuringDate.Params?>(threadExecutor, postExecutionThread) {

    /** Read by CurrentAndNextHotelMapper. */
    val bookedHotelMapper: BookedHotelMapper get() = lastKnownMapper
    val hotelComparator: ChainedDayComparator get() = dateRangeSource


    /**
     * The repository is always queried with LocalDateTime.now() at build time, and a fresh mapper
     * is created for each emitted result.
     */
    override fun buildUseCaseSingle(params: Params?): Single<List<TripItemHotelModel>> {
        return tripsRepository.getLastKnownDuringDate(LocalDateTime.now()).map {
            CurrentAndNextHotelMapper(this)(it)
        }
    }

    data class Params(
        val date: LocalDateTime
    )
}
