/*
 * Recovers a failed latest-promotion request by loading the repository's last known promotion for
 * the same template and content id.
 */
package promotion

import com.ixsatix.travel.enterprise.model.promotion.PromotionEnterpriseModel
import io.reactivex.Single

class PromotionLastKnownFallback(
    private val useCase: GetLatestPromotionUseCase,
    private val params: GetLatestPromotionUseCase.Params
) : (Throwable) -> Single<PromotionEnterpriseModel> {
    /**
     * The throwable is ignored, and errors from getLastKnown pass through unhandled.
     */
    override fun invoke(it: Throwable): Single<PromotionEnterpriseModel> =
        params.let { (templateId, contentId) -> useCase.repository.getLastKnown(templateId, contentId) }
}
