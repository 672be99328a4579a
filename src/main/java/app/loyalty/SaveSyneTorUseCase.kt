/*
 * Refreshes the local SyneTor data from the remote repository; params is ignored.
 */
package app.loyalty

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.repository.syneTor.SyneTorLocalRepository
import com.ixsatix.travel.enterprise.repository.syneTor.SyneTorRemoteRepository
import io.reactivex.Completable
import javax.inject.Inject

class SaveSyneTorUseCase @Inject constructor(val remoteRepository: SyneTorRemoteRepository, val localRepository: SyneTorLocalRepository, threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread) : CompletableUseCase<Any>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseCompletable(params: Any?): Completable {
        // The fetched list goes through DeleteSyneTorFunction, which clears and re-saves locally;
        // a fetch failure skips all local changes and, like every other error here, ends in
        // completion, so callers never see a failure.
        return remoteRepository.fetchSyneTor().flatMapCompletable(DeleteSyneTorFunction(this)::invoke).onErrorComplete()
    }
}
