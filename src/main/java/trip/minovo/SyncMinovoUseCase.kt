package trip.minovo

import io.reactivex.Completable
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.repository.minovo.TripItemMinovoRepository
import javax.inject.Inject

/**
 * minovoRepository is public because ReplaceMinovoFunction reads it through this use
 * case.
 */
class SyncMinovoUseCase @Inject constructor(
    val minovoRepository: TripItemMinovoRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<Unit> (
    threadExecutor,
    postExecutionThread
) {
    /**
     * The Unit params are ignored. getLatest's result feeds ReplaceMinovoFunction, which
     * clears and then saves.
     */
    override fun buildUseCaseCompletable(params: Unit?): Completable  =
        minovoRepository.getLatest().flatMapCompletable(ReplaceMinovoFunction(this))
}
