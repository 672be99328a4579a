/*
 * Stores a suggestion id with the flag true through the id repository and returns a Completable.
 */
package app.zenrovio

import com.ixsatix.travel.enterprise.repository.ids.IdRepository
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import io.reactivex.Completable
import app.usecase.base.CompletableUseCase
import javax.inject.Inject

class SaveSuggestionIdUseCase @Inject constructor(
    private val idRepository: IdRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<SaveSuggestionIdUseCase.Params>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseCompletable(params: Params?): Completable {
        // Params must be non-null, because a null params throws NullPointerException from this
        // method.
        return idRepository.saveAsync(params!!.id, true)
    }

    data class Params(val id: String)
}
