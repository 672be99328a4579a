/*
 * Turns one suggestion, which must be a banner collection, into a single list holding every
 * banner's offline data, in banner order; the sync applies it after filtering to banner
 * suggestions.
 */
package promotion

import com.ixsatix.travel.enterprise.model.suggestions.PriteTroBannerCollectionEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel

@Suppress("FunctionName")
internal object FlattenBannerOfflineData : (PriteTroEnterpriseModel) -> List<PriteTroBannerCollectionEnterpriseModel.Banner.OfflineData> {

    override operator fun invoke(
        m: PriteTroEnterpriseModel
    ): List<PriteTroBannerCollectionEnterpriseModel.Banner.OfflineData> {
        // The cast throws ClassCastException for any other model type, which is why
        // IsBannerSuggestion runs before this step in the sync chain.
        val bm = m as PriteTroBannerCollectionEnterpriseModel
        val offlineData = ArrayList<PriteTroBannerCollectionEnterpriseModel.Banner.OfflineData>()
        for (banner in bm.banners) {
            offlineData.addAll(banner.offlineData)
        }
        return offlineData
    }
}
