/*
 * Records the given showcase types as shown in the repository, which is what the get use case
 * later subtracts.
 */
package app.showcase

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.model.MelroRenEnterpriseType
import com.ixsatix.travel.enterprise.repository.melroRen.MelroRenRepository
import javax.inject.Inject
import io.reactivex.Completable

class SaveShownFeatureShowcasesUseCase @Inject constructor(
    private val melroRenRepository: MelroRenRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<List<MelroRenEnterpriseType>>(
    threadExecutor,
    postExecutionThread
) {

    /**
     * A null parameter becomes an empty list, so the repository is called with no types instead of
     * getting null.
     */
    override fun buildUseCaseCompletable(params: List<MelroRenEnterpriseType>?): Completable =
        melroRenRepository.saveShownFeatureShowcases(params.orEmpty())
}
