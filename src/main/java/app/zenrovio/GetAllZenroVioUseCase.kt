/*
 * Fetches all suggestions from the remote repository and replaces the local copy with them,
 * completing after the local delete and save finish.
 */
package app.zenrovio

import com.ixsatix.travel.enterprise.repository.zenroVio.ZenroVioLocalRepository
import com.ixsatix.travel.enterprise.repository.zenroVio.ZenroVioRemoteRepository
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import io.reactivex.Completable
import io.reactivex.functions.Function
import app.usecase.base.CompletableUseCase
import javax.inject.Inject

class GetAllZenroVioUseCase @Inject constructor(
    private val remoteRepository: ZenroVioRemoteRepository,
    val localRepository: ZenroVioLocalRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<Unit>(threadExecutor, postExecutionThread) {

    /**
     * Params is ignored. The remote result goes to DeleteAndSaveSuggestionsFunction, which reads
     * localRepository through this instance, so that property must stay accessible.
     */
    override fun buildUseCaseCompletable(params: Unit?): Completable {
        return remoteRepository.getAllZenroVio()
            .flatMapCompletable(Function(DeleteAndSaveSuggestionsFunction(this)))
    }
}
