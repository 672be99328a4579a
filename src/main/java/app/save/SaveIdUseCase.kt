/*
 * Use case that saves one id through IdRepository as a Completable, built on CompletableUseCase
 * with the thread executors it is given.
 */
package app.save

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.repository.ids.IdRepository
import javax.inject.Inject

class SaveIdUseCase @Inject constructor(
    val idRepository: IdRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<Any>(threadExecutor, postExecutionThread) {
    /**
     * params must be a SaveIdUseCase.Params; null or any other type fails the cast and throws.
     */
    override fun buildUseCaseCompletable(params: Any?) = idRepository.saveAsync((params as Params).id, true)

    data class Params(val id: String)
}
