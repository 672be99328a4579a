/*
 * Fetches the newest promotion for a template and content id, saves it, and falls back to the
 * saved copy if either step fails. PromotionSaveFunction and PromotionLastKnownFallback both read
 * this class's public repository field.
 */
package promotion

import com.ixsatix.travel.enterprise.model.promotion.PromotionEnterpriseModel
import com.ixsatix.travel.enterprise.repository.promotion.PromotionRepository
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import javax.inject.Inject
import app.usecase.base.SingleUseCase
import io.reactivex.Single

class GetLatestPromotionUseCase @Inject constructor(
    val repository: PromotionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<PromotionEnterpriseModel, GetLatestPromotionUseCase.Params>(threadExecutor, postExecutionThread) {

    /**
     * Params are destructured in the order templateId, then contentId. Null params give an error
     * Single, and the repository is never called.
     */
    override fun buildUseCaseSingle(params: Params?): Single<PromotionEnterpriseModel> =
        params?.let { (templateId, contentId) ->
            repository.getLatest(templateId, contentId)
                .flatMap(PromotionSaveFunction(this))
                .onErrorResumeNext(PromotionLastKnownFallback(this, params))
        } ?: Single.error(Throwable("GetPromotionUseCase: null params"))

    data class Params(val templateId: String, val contentId: String)
}
