/*
 * Banner slice model; title and subtitle are required, while the image URL and deep link may be
 * null.
 */
package app.promotion2

data class PromotionSliceBannerViewModel(
    val title: String,
    val subtitle: String,
    val imageUrl: String?,
    val deepLink: String?
) : PromotionSliceModel {
    override val type: SliceType = SliceType.Banner
}
