/*
 * Saves a loaded trips pair for the given date range through the use case's repository, then emits
 * the same pair unchanged. If the save fails, the Single fails and the trips are not emitted.
 */
package app.trips

import io.reactivex.Single
import org.joda.time.LocalDate

class SaveLastKnownTripsMapper(
    private val useCase: GetLatestTripsUseCase,
    private val fromDate: LocalDate,
    private val toDate: LocalDate
) : Function1<TripsBetween, Single<TripsBetween>> {

    override fun invoke(trips: TripsBetween): Single<TripsBetween> {
        val save = useCase.tripsRepository
            .saveTripsWithItems(trips, fromDate, toDate)
        // Emits the trips once saving has completed
        return save.andThen(Single.just(trips))
    }
}
