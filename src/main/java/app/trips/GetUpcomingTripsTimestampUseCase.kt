/*
 * Reports the stored last-known upcoming-trips timestamp as a Single of a pair whose first value
 * tells whether a timestamp is stored.
 */
package app.trips

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper
import io.reactivex.Single
import javax.inject.Inject
import org.joda.time.DateTime

class GetUpcomingTripsTimestampUseCase @Inject constructor(
    private val preferencesHelper: PreferencesHelper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<Pair<Boolean, DateTime?>, Void?>(threadExecutor, postExecutionThread) {
    public override fun buildUseCaseSingle(params: Void?): Single<Pair<Boolean, DateTime?>> {
        // The preference is read once, when the Single is built, so the flag and the value agree;
        // a missing value gives Pair(false, null).
        val lastKnownUpcomingTripsTimestamp = preferencesHelper.lastKnownUpcomingTripsTimestamp
        return Single.just(Pair(lastKnownUpcomingTripsTimestamp != null, lastKnownUpcomingTripsTimestamp))
    }
}
