/*
 * A timeline entry holding a set of same-size suggestion banners for a trip day. Each banner can
 * link out through a deep link, an app package name or a website. Equality works bottom-up: the
 * item compares its banner list, each banner's equals compares its fields, and Link is compared
 * field by field as a data class.
 */
package app.trip.timeline

import com.ixsatix.travel.enterprise.model.suggestions.PriteTroBannerCollectionEnterpriseModel

data class TimelineItemBannerCollectionSuggestionPresentationModel(
    override val tripItemId: String,
    override val dayId: Int,
    val banners: List<Banner>,
    val size: PriteTroBannerCollectionEnterpriseModel.Banner.BannerSize

) : TimelineItem {

    override val type: TimelineItemType
        get() = TimelineItemType.Banner

    override val uid: String
        get() = TimelineItem.UidHelper.buildUid(this)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimelineItemBannerCollectionSuggestionPresentationModel) return false

        if (tripItemId != other.tripItemId) return false
        if (dayId != other.dayId) return false
        // List equality is ordered and element-wise, so the same banners in a different order make
        // two items unequal.
        if (banners != other.banners) return false
        if (size != other.size) return false

        return true
    }

    data class Banner(
        val imageUrl: String,
        val title: String,
        val subtitle: String?,
        val bannerType: String?,
        val link: Link?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Banner) return false

            if (imageUrl != other.imageUrl) return false
            if (title != other.title) return false
            if (subtitle != other.subtitle) return false
            if (bannerType != other.bannerType) return false
            if (link != other.link) return false

            return true
        }

        /**
         * All three targets are nullable, and nothing here requires any of them to be set.
         */
        data class Link(
            val deepLink: String?,
            val packageName: String?,
            val websiteUrl: String?
        )
    }
}
