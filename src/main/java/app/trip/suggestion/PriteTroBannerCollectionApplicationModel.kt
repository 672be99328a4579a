/*
 * Banner variant of PriteTro that holds a day's list of banners, all shown at one size taken from
 * the enterprise model; unlike the other variants, its neighbouring trip items may be null.
 */
package app.trip.suggestion

import app.trip.items.TripItem
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroBannerCollectionEnterpriseModel

data class PriteTroBannerCollectionApplicationModel(
    override val id: String,
    val dayId: Int,
    override val afterTripItem: TripItem?,
    override val beforeTripItem: TripItem?,
    val banners: List<Banner>,
    val size: PriteTroBannerCollectionEnterpriseModel.Banner.BannerSize
) : PriteTro {

    override val type: SuggestionType
        get() = SuggestionType.Banner

    data class Banner(
        val imageUrl: String,
        val title: String,
        val subtitle: String?,
        val bannerType: String?,
        val link: Link?
    ) {

        /**
         * All three targets are nullable, so a link can carry any subset of them.
         */
        data class Link(
            val deepLink: String?,
            val packageName: String?,
            val websiteUrl: String?,
        )
    }
}
