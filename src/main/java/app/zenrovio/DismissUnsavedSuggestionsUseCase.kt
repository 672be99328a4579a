/*
 * Reads the unsaved suggestion ids from local storage and hands them to
 * DismissSuggestionsFunction, which reaches this instance's two repositories through its owner.
 */
package app.zenrovio

import com.ixsatix.travel.enterprise.repository.zenroVio.ZenroVioLocalRepository
import com.ixsatix.travel.enterprise.repository.zenroVio.ZenroVioRemoteRepository
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class DismissUnsavedSuggestionsUseCase @Inject constructor(
    val remoteRepository: ZenroVioRemoteRepository,
    val localRepository: ZenroVioLocalRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<Unit?>(threadExecutor, postExecutionThread) {
    /**
     * params is ignored. The outer onErrorComplete also covers a failed read of unsaved ids, so
     * this use case never signals an error.
     */
    override fun buildUseCaseCompletable(params: Unit?): Completable =
        localRepository.getUnsavedZenroVio().flatMapCompletable(DismissSuggestionsFunction(this)).onErrorComplete()
}
