/*
 * Reads the stored history-trips timestamp and emits it paired with a flag that is true only when
 * a timestamp exists.
 */
package app.trips

import io.reactivex.Single
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper
import javax.inject.Inject
import org.joda.time.DateTime

class GetHistoryTripsTimestampUseCase @Inject constructor(
    private val preferencesHelper: PreferencesHelper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<Pair<Boolean, DateTime?>, Void>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: Void?): Single<Pair<Boolean, DateTime?>> {
        val lastKnownHistoryTripsTimestamp: DateTime? = preferencesHelper.lastKnownHistoryTripsTimestamp
        // The preference is read when the Single is built, not on subscription; a missing
        // timestamp emits false paired with null.
        return Single.just((lastKnownHistoryTripsTimestamp != null) to lastKnownHistoryTripsTimestamp)
    }
}
