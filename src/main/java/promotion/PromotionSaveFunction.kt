/*
 * Saves a fetched promotion, then emits that same promotion. A failed save fails the Single
 * instead of emitting.
 */
package promotion

import com.ixsatix.travel.enterprise.model.promotion.PromotionEnterpriseModel
import io.reactivex.Single

class PromotionSaveFunction(private val useCase: GetLatestPromotionUseCase) :
    (PromotionEnterpriseModel) -> Single<PromotionEnterpriseModel> {
    override fun invoke(it: PromotionEnterpriseModel) =
        useCase.repository.save(it).andThen(Single.just(it))
}
