/*
 * Fetches the latest trips from today until one year later and turns them into Trip results. The
 * repository result flows through SaveLastKnownTripsMapper, then
 * StoreUpcomingTripsTimestampAfterSave, then NetworkErrorMapper on error, then TripsBetweenLoader.
 * Each step receives this use case and can reach its public dependencies. The params argument is
 * ignored.
 */
package app.trips

import io.reactivex.Single
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.sorting.AscendingEntryComparator
import app.sorting.ChainedDayComparator
import app.travel.mapper.TripItemGrouper
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.RemoteDataStore
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import javax.inject.Inject

class GetLatestTripsUseCase @Inject constructor(
    val remoteDataStore: RemoteDataStore,
    val tripsRepository: TripsRepository,
    val tripsLoader: TripItemGrouper,
    val preferencesHelper: PreferencesHelper,
    val tripItemsAscendingSorter: ChainedDayComparator,
    val tripItemsSorter: AscendingEntryComparator,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<List<Trip>, Void>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: Void?): Single<List<Trip>> {
        val fromDate = LocalDate.now()
        val toDate = LocalDate.now().plusYears(1)
        val zone = DateTimeZone.UTC
        val fromDateTime = fromDate.toDateTimeAtStartOfDay(zone)
        val toDateTime = toDate.toDateTimeAtStartOfDay(zone)

        val latest = tripsRepository.getLatest(fromDateTime, toDateTime)
        val savedTrips = latest.flatMap(SaveLastKnownTripsMapper(this, fromDate, toDate))
        // The side step runs only after fetching and saving both succeed, and it passes the value
        // on unchanged.
        val storedTrips = savedTrips.doOnSuccess(StoreUpcomingTripsTimestampAfterSave(this))
        // Errors from fetching, saving or the side step go to NetworkErrorMapper; it sits before
        // the final map, so errors thrown by TripsBetweenLoader are not handled here.
        val resumedTrips = storedTrips.onErrorResumeNext(NetworkErrorMapper(this))
        return resumedTrips.map(TripsBetweenLoader(this))
    }
}
