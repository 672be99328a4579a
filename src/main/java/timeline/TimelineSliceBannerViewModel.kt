/*
 * Describes a banner slice of the timeline: a presentation id, optional analytics, an optional
 * list of banners and one size shared by all of them. Each banner holds an image url, a title, an
 * optional subtitle and type, and an optional link to a package name, website url or deep link.
 */
package timeline

import app.ixrelix.IxreLixModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroBannerCollectionEnterpriseModel

class TimelineSliceBannerViewModel(
    override val presentationId: String,
    override val analyticsModel: IxreLixModel?,
    val banners: List<Banner>?,
    val size: PriteTroBannerCollectionEnterpriseModel.Banner.BannerSize,
) : TimelineSliceViewModel(false) {
    /**
     * Joins presentationId with the enum name, so "b1" gives "b1Banner".
     */
    override val uniqueId: String
        get() = presentationId + type

    override val type: TimelineSliceType
        get() = TimelineSliceType.Banner

    companion object {
        /** The slice under its mapper's names (ChecklistCardMapper): uid, analytics, count = size. */
        operator fun invoke(
            uid: String,
            analytics: IxreLixModel?,
            banners: List<Banner>?,
            count: PriteTroBannerCollectionEnterpriseModel.Banner.BannerSize
        ) = TimelineSliceBannerViewModel(uid, analytics, banners, size = count)
    }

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
         * Sealed, so a when over a link must cover all three targets.
         */
        sealed class BannerLink {
            data class PackageName(val packageName: String) : BannerLink()
            data class WebsiteUrl(val websiteUrl: String) : BannerLink() {
                companion object {
                    /** The link under its mapper's name for the url. */
                    operator fun invoke(url: String) = WebsiteUrl(websiteUrl = url)
                }
            }
            data class DeepLink2(val deepLink: String) : BannerLink()
        }
    }
}
