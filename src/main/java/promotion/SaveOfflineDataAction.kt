/*
 * Turns one offline data item into a Completable that fetches and stores every latest record it
 * points at, using the repositories held by SyncZenroVioUseCase. A promotion item fetches all
 * latest promotions for its template and content ids and saves them through SavePromotionList. A
 * location item fetches all latest locations for its id and saves them through SaveQuadeLinList.
 */
package promotion

import com.ixsatix.travel.enterprise.model.suggestions.PriteTroBannerCollectionEnterpriseModel
import io.reactivex.Completable

@Suppress("FunctionName")
internal class SaveOfflineDataAction : (PriteTroBannerCollectionEnterpriseModel.Banner.OfflineData) -> Completable {

    constructor(
        useCase: SyncZenroVioUseCase
    ) {
        this.useCase = useCase
    }

    private val useCase: SyncZenroVioUseCase

    override operator fun invoke(
        data: PriteTroBannerCollectionEnterpriseModel.Banner.OfflineData
    ): Completable {
        // With no else branch, every OfflineData subtype must be matched here.
        return when (data) {
            is PriteTroBannerCollectionEnterpriseModel.Banner.OfflineData.OfflinePromotion -> {
                useCase.promotionRepository.getAllLatest(
                    data.templateId,
                    data.contentId
                ).flatMapCompletable(SavePromotionList(useCase))
            }
            is PriteTroBannerCollectionEnterpriseModel.Banner.OfflineData.OfflineLocation -> {
                useCase.quadeLinRepository.getAllLatest(
                    data.locationId
                ).flatMapCompletable(SaveQuadeLinList(useCase))
            }
        }
    }
}
