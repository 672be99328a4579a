/*
 * Refreshes the Uber login access token as a Completable use case. The work is handed to the
 * remote repository, and the executor and post-execution thread go to the base class.
 */
package app.login.usecase

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.repository.uber.UberLoginRemoteRepository
import javax.inject.Inject
import io.reactivex.Completable

class UberLoginRefreshUseCase @Inject constructor(
    private val uberLoginRemoteRepository: UberLoginRemoteRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<Unit>(threadExecutor, postExecutionThread) {

    /**
     * The Unit params are ignored, and the repository's Completable is returned unchanged.
     */
    override fun buildUseCaseCompletable(params: Unit?): Completable {
        return uberLoginRemoteRepository.refreshAccessToken()
    }
}
