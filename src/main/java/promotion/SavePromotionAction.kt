/*
 * Saves one promotion through GetPromotionUseCase's repository and returns that save's
 * Completable; it is the step that runs after the latest promotion is fetched.
 */
package promotion

import com.ixsatix.travel.enterprise.model.promotion.PromotionEnterpriseModel
import io.reactivex.Completable

@Suppress("FunctionName")
internal class SavePromotionAction : (PromotionEnterpriseModel) -> Completable {

    constructor(
        useCase: GetPromotionUseCase
    ) {
        this.useCase = useCase
    }

    private val useCase: GetPromotionUseCase

    override operator fun invoke(
        m: PromotionEnterpriseModel
    ): Completable {
        return useCase.promotionRepository.save(m)
    }
}
