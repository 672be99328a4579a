/*
 * Fetches the latest contextual tips and replaces the stored ones with them, as a Completable use
 * case built with a thread executor and a post-execution thread.
 */
package app.tips

import io.reactivex.Completable
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.repository.contextualTips.ContextualTipsRepository
import javax.inject.Inject

class GetContextualTips @Inject constructor(
        val contextualTipsRepository: ContextualTipsRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread) : CompletableUseCase<Unit>(threadExecutor, postExecutionThread) {

    /**
     * Each list from getLatest goes to SaveTipsFunction, which reads this class's public
     * repository; the Completable ends when saving ends.
     */
    override fun buildUseCaseCompletable(params: Unit?): Completable {
        return contextualTipsRepository.getLatest().flatMapCompletable(SaveTipsFunction(this))
    }
}
