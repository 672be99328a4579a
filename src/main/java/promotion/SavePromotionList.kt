/*
 * Saves a whole list of promotions with one call to SyncZenroVioUseCase's promotionRepository;
 * SaveOfflineDataAction applies it to each fetched promotion list.
 */
package promotion

import com.ixsatix.travel.enterprise.model.promotion.PromotionEnterpriseModel
import io.reactivex.Completable

@Suppress("FunctionName")
internal class SavePromotionList : (List<PromotionEnterpriseModel>) -> Completable {

    constructor(
        useCase: SyncZenroVioUseCase
    ) {
        this.useCase = useCase
    }

    private val useCase: SyncZenroVioUseCase

    override operator fun invoke(
        m: List<PromotionEnterpriseModel>
    ): Completable {
        return useCase.promotionRepository.save(m)
    }
}
