/*
 * Deletes one trip item through the repository and holds back the completion signal for a
 * configurable number of milliseconds, running on the executors handed to the base use case.
 */
package app.trips

import io.reactivex.Completable
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DeleteTripItem @Inject constructor(
    private val tripsRepository: TripsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<DeleteTripItem.Params>(threadExecutor, postExecutionThread) {

    /**
     * Params must be non-null here, because a null value throws before the repository is called.
     */
    override fun buildUseCaseCompletable(params: Params?): Completable = buildUseCaseObservable(params!!)

    fun buildUseCaseObservable(params: Params): Completable {
        return tripsRepository.deleteTripItem(params.tripItemId)
            .delay(params.delay, TimeUnit.MILLISECONDS)
    }

    data class Params(
        val tripItemId: String,
        val delay: Long = 300
    )
}
