/*
 * Adds a single suggestion id to the unsaved local list.
 */
package app.zenrovio

import com.ixsatix.travel.enterprise.repository.zenroVio.ZenroVioLocalRepository
import app.usecase.base.CompletableUseCase
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import io.reactivex.Completable
import javax.inject.Inject

class SaveUnsavedSuggestionsUseCase @Inject constructor(
    val localRepository: ZenroVioLocalRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<String>(threadExecutor, postExecutionThread) {
    /**
     * listOfNotNull turns a null id into an empty list, so the repository is still called but with
     * nothing to save; a non-null id becomes a one-element list.
     */
    override fun buildUseCaseCompletable(params: String?): Completable =
        localRepository.saveUnsavedZenroVio(listOfNotNull(params))
}
