/*
 * Describes a suggestion that shows a list of banners, all at one shared size, at a point within a
 * day's trip; either neighbouring trip item id may be null.
 */
package com.ixsatix.travel.enterprise.model.suggestions

import com.ixsatix.travel.enterprise.model.suggestions.PriteTroBannerCollectionEnterpriseModel.Banner

data class PriteTroBannerCollectionEnterpriseModel(
    override val id: String,
    override val dayId: Int,
    override val afterTripItemId: String?,
    override val beforeTripItemId: String?,
    val banners: List<Banner>,
    val size: Banner.BannerSize
) : PriteTroEnterpriseModel {

    override val type: PriteTroEnterpriseType
        get() = PriteTroEnterpriseType.Banner

    data class Banner(
        val imageUrl: String,
        val title: String,
        val subtitle: String?,
        val bannerType: String?,
        val link: Link?,
        val offlineData: List<OfflineData>
    ) {

        enum class BannerSize {
            Large, Medium, Small
        }

        /**
         * Every target field may be null, and nothing here requires any of them to be set.
         */
        data class Link(
            val deepLink: String?,
            val packageName: String?,
            val websiteUrl: String?
        )

        /**
         * Sealed, so a when over offline data must handle both location and promotion entries or
         * add an else branch.
         */
        sealed class OfflineData {
            data class OfflineLocation(val locationId: String) : OfflineData()
            data class OfflinePromotion(val templateId: String, val contentId: String) : OfflineData()
        }
    }
}
