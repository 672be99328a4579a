package app.trips

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.sorting.ChainedDayComparator
import app.travel.mapper.BookedHotelMapper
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
) : SingleUseCase<GetLastKnownDuringDate.Params?, List<BoardModel>>(threadExecutor, postExecutionThread) {

    /**
     * Queries stored trips at the current local date-time and maps the result with the day
     * comparator.
     */
    override fun buildUseCaseObservable(params: Params?): ws.y_2<List<BoardModel>> {
        return tripsRepository.getLastKnownDuringDate(LocalDateTime.now()).map {
            lastKnownMapper.map(it, dateRangeSource)
        }
    }

    data class Params(
        val date: LocalDateTime
    )
}
