package timeline

import app.ixrelix.IxreLixModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroBannerCollectionEnterpriseModel

/**
 * One size applies to every banner in the slice. The banner list may be null as well as empty.
 */
class TimelineSliceBannerViewModel(
    override val presentationId: String,
    override val analyticsModel: IxreLixModel?,
    val banners: List<Banner>?,
    val size: PriteTroBannerCollectionEnterpriseModel.Banner.BannerSize,
) : TimelineSliceViewModel(false) {
    /**
     * Appends the type name, so presentationId "b1" gives "b1Banner".
     */
    override val uniqueId: String
        get() = presentationId + type

    override val type: TimelineSliceType
        get() = TimelineSliceType.Banner

    /**
     * Model for display on the view.
     */
    data class Banner(
        val imageUrl: String,
        val title: String,
        val subtitle: String?,
        val bannerType: String?,
        val link: BannerLink?,
    ) {
        /**
         * Same three link kinds as a trip suggestion card action, but declared as a separate type.
         */
        sealed class BannerLink {
            data class PackageName(val packageName: String) : BannerLink()
            data class WebsiteUrl(val websiteUrl: String) : BannerLink()
            data class DeepLink(val deepLink: String) : BannerLink()
        }
    }
}
