/*
 * Saves an id through the repository as a Completable, run on the executor threads given to the
 * base use case.
 */
package trip.minovo

import io.reactivex.Completable
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.repository.ids.IdRepository
import javax.inject.Inject

class SaveIdUseCase @Inject constructor(
    val idRepository: IdRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<SaveIdUseCase.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseCompletable(params: Params?): Completable {
        // Null params throw here, before any Completable is built.
        return idRepository.saveAsync(params!!.id, true)
    }

    data class Params(
        val id: String
    )
}
