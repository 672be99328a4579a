/*
 * Fetches recent trips from the repository, saves them locally, records sync timestamps and
 * returns them grouped as BoardModel entries. Data flows through fetch, save, timestamp update and
 * then grouping. A failure at fetch or save ends the Single with that error, so neither the
 * timestamps nor the grouping happen.
 */
package app.trips

import io.reactivex.Single
import app.dates.isBeforeOrEqual
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.sorting.DayIndexComparator
import app.sorting.DescendingEntryComparator
import app.travel.mapper.TripItemGrouper
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

class GetLatestTrips @Inject constructor(
    private val tripsRepository: TripsRepository,
    private val remoteDataStore: TripItemGrouper,
    private val preferencesHelper: PreferencesHelper,
    private val lastKnownMapper: DayIndexComparator,
    private val tripsSaver: DescendingEntryComparator,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<List<BoardModel>, GetLatestTrips.Params?>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: Params?): Single<List<BoardModel>> {
        // Without params the window starts 30 days back and always ends today, and both ends
        // become start-of-day instants in UTC for the fetch.
        val fromDate: LocalDate = params?.fromDate ?: LocalDate.now().minusDays(30)
        val toDate = LocalDate.now()

        // The save covers fromDate up to yesterday, and andThen re-emits the fetched trips so the
        // later steps still receive them.
        return tripsRepository.getLatest(fromDate.toDateTimeAtStartOfDay(DateTimeZone.UTC), toDate.toDateTimeAtStartOfDay(DateTimeZone.UTC))
            .flatMap { trips ->
                tripsRepository.saveTripsWithItems(trips, fromDate, toDate.minusDays(1)).andThen(Single.just(trips))
            }
            .doOnSuccess {
                // For example, with no params fromDate is 30 days ago, which is after one year
                // ago, so only this history timestamp is written.
                preferencesHelper.setLastKnownHistoryTripsTimestamp(DateTime.now())

                // when the synced range reaches back a year, the full history timestamp is updated as well
                if (fromDate.isBeforeOrEqual(LocalDate.now().minusYears(1))) {
                    preferencesHelper.setLastKnownFullHistoryTripsTimestamp(DateTime.now())
                }
            }
            .map { trips ->
                remoteDataStore.groupTripsWithItems(trips, lastKnownMapper, tripsSaver)
            }
    }


    data class Params(
        val fromDate: LocalDate
    )
}
