/*
 * Returns the flattened offline data list as it is; the sync hands it to concatMapIterable so each
 * offline data item becomes its own emission, in list order.
 */
package promotion

import com.ixsatix.travel.enterprise.model.suggestions.PriteTroBannerCollectionEnterpriseModel

@Suppress("FunctionName")
internal object PassThroughOfflineList : (List<PriteTroBannerCollectionEnterpriseModel.Banner.OfflineData>) -> List<PriteTroBannerCollectionEnterpriseModel.Banner.OfflineData> {

    override operator fun invoke(
        m: List<PriteTroBannerCollectionEnterpriseModel.Banner.OfflineData>
    ): List<PriteTroBannerCollectionEnterpriseModel.Banner.OfflineData> {
        return m
    }
}
