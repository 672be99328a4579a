/*
 * Use case whose Completable is exactly the repository's getGDPRData() call. The Unit? parameter
 * is never read, so callers can pass null. Both executors are only forwarded to the
 * CompletableUseCase base class.
 */
package app.gdpr

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.repository.gdpr.GDPRRemoteRepository
import io.reactivex.Completable
import javax.inject.Inject

class GdprDataUseCase @Inject constructor(
        val gdprRemoteRepository: GDPRRemoteRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : CompletableUseCase<Unit?>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseCompletable(params: Unit?): Completable =
            gdprRemoteRepository.getGDPRData()
}
