/*
 * Lists trip items dated from today through one year ahead as a Single, and ignores any params.
 * The trip part of the repository result is discarded. Items are mapped, those mapping to null are
 * dropped, and the rest are sorted ascending with the injected comparator.
 */
package app.trips

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.sorting.ChainedDayComparator
import app.travel.mapper.TripItemUseCaseModelMapper
import app.trip.items.TripItem
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import io.reactivex.Single
import javax.inject.Inject
import org.joda.time.LocalDate

class GetTripsUseCase @Inject constructor(
    private val tripsRepository: TripsRepository,
    private val tripItemMapper: TripItemUseCaseModelMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<List<TripItem>, Void?>(threadExecutor, postExecutionThread) {
    /**
     * Field-injected rather than passed to the constructor. It is read only inside the map step,
     * so it must be set before the Single emits, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var tripItemsAscendingSorter: ChainedDayComparator

    override fun buildUseCaseSingle(params: Void?): Single<List<TripItem>> = getTripsForNextYear()

    fun getTripsForNextYear(): Single<List<TripItem>> {
        val tripsObservable = tripsRepository.getLastKnownBetween(LocalDate.now(), LocalDate.now().plusYears(1))
        return tripsObservable.map { (_, items) ->
            items.mapNotNull {
                tripItemMapper.toUseCaseModel(it)
            }.sortedWith(tripItemsAscendingSorter)
        }
    }

}
