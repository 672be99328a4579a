/*
 * Fetches the latest promotion for a template and content id and saves it back through the same
 * repository, completing when the save completes.
 */
package promotion

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.repository.promotion.PromotionRepository
import javax.inject.Inject
import io.reactivex.Completable

class GetPromotionUseCase @Inject constructor(
    val promotionRepository: PromotionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<GetPromotionUseCase.Params>(threadExecutor, postExecutionThread) {

    data class Params(val templateId: String, val contentId: String)

    /**
     * Null params give a Completable that fails with IllegalArgumentException on subscription
     * instead of throwing here.
     */
    override fun buildUseCaseCompletable(params: Params?): Completable =
        params?.let { buildUseCaseObservable(it) } ?: io.reactivex.Completable.error(IllegalArgumentException("null params"))

    /**
     * Each promotion that is fetched goes to SavePromotionAction, which calls
     * promotionRepository.save. An error from the fetch or the save ends the Completable with that
     * error.
     */
    fun buildUseCaseObservable(params: Params): Completable {
        return promotionRepository.getLatest(params.templateId, params.contentId)
            .flatMapCompletable(SavePromotionAction(this))
    }
}
