/*
 * Pulls trips for a date range from the repository, stores them over that same range and, once
 * they are stored, records which sync timestamps the range covers. Failures from fetch or save are
 * passed on, except that an error the remote data store classifies as UnAuthorized is replaced by
 * an UnauthorizedException.
 */
package app.trips

import io.reactivex.Completable
import app.auth.UnauthorizedException
import app.dates.isBeforeOrEqual
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.repository.NetworkError
import com.ixsatix.travel.enterprise.repository.RemoteDataStore
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

class SyncTrips @Inject constructor(
    private val remoteDataStore: RemoteDataStore,
    private val tripsRepository: TripsRepository,
    private val preferencesHelper: PreferencesHelper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) :
    CompletableUseCase<SyncTrips.Params?>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseCompletable(params: Params?): Completable {
        // Without params the range runs from one year back to one year ahead, which is wide enough
        // to set the history, full history and upcoming timestamps together.
        val defaultParams = Params(
            fromDate = LocalDate.now().minusYears(1),
            toDate = LocalDate.now().plusYears(1)
        )

        val syncParams = params ?: defaultParams

        return tripsRepository.getLatest(
            from = syncParams.fromDate.toDateTimeAtStartOfDay(DateTimeZone.UTC),
            to = syncParams.toDate.toDateTimeAtStartOfDay(DateTimeZone.UTC)
        )
            .flatMapCompletable { trips ->
                tripsRepository.saveTripsWithItems(
                    tripsWithItems = trips,
                    from = syncParams.fromDate,
                    to = syncParams.toDate
                )
            }
            .doOnComplete {
                val lastMonth = LocalDate.now().minusMonths(1)
                // The history timestamp is written only when fromDate is at least a month back,
                // and the full history check sits inside this branch, so it is only reached then.
                if (syncParams.fromDate.isBeforeOrEqual(lastMonth)) {
                    preferencesHelper.setLastKnownHistoryTripsTimestamp(DateTime.now())

                    // when the synced range reaches back a year, the full history timestamp is updated as well
                    if (syncParams.fromDate.isBeforeOrEqual(LocalDate.now().minusYears(1))) {
                        preferencesHelper.setLastKnownFullHistoryTripsTimestamp(DateTime.now())
                    }
                }

                val nextMonth = LocalDate.now().plusMonths(1)
                // A toDate on or after one month ahead marks upcoming trips as synced. For
                // example, a range from today to two months ahead sets only this timestamp.
                if (syncParams.toDate.isAfter(nextMonth) || syncParams.toDate.isEqual(nextMonth)) {
                    preferencesHelper.setLastKnownUpcomingTripsTimestamp(DateTime.now())
                }
            }
            .onErrorResumeNext {
                // Only the error's classification by remoteDataStore decides the mapping, and any
                // other error is rethrown unchanged.
                if (remoteDataStore.getNetworkError(it) == NetworkError.UnAuthorized) {
                    Completable.error(UnauthorizedException())
                } else {
                    Completable.error(it)
                }
            }
    }

    data class Params(
        val fromDate: LocalDate,
        val toDate: LocalDate
    )
}
