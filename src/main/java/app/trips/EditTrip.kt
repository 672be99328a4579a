/*
 * Sends an edit of a trip's name, start and end to the repository as a Completable, mapping each
 * field of Params one-to-one onto the repository's named arguments.
 */
package app.trips

import io.reactivex.Completable
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import javax.inject.Inject
import org.joda.time.DateTime

class EditTrip @Inject constructor(
    private val tripsRepository: TripsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<EditTrip.Params>(threadExecutor, postExecutionThread) {

    /**
     * A null Params throws immediately, so callers must always pass one.
     */
    override fun buildUseCaseCompletable(params: Params?): Completable = buildUseCaseObservable(params!!)

    fun buildUseCaseObservable(params: Params): Completable {
        // The start and end timeline item ids may be null and are forwarded unchanged as s and s1.
        return tripsRepository.editTrip(
            tripId = params.tripId,
            name = params.name,
            startDate = params.startDate,
            s = params.startTimelineItemId,
            endDate = params.endDate,
            s1 = params.endTimelineItemId
        )
    }

    data class Params(
        val tripId: String,
        val name: String,
        val startDate: DateTime,
        val startTimelineItemId: String?,
        val endDate: DateTime,
        val endTimelineItemId: String?
    )
}
