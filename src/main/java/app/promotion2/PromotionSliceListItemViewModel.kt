/*
 * List item slice tagged PromotionList, with an image and deep link that may be null and a flag
 * for a bottom separator.
 */
package app.promotion2

data class PromotionSliceListItemViewModel(
    val title: String,
    val subtitle: String,
    val imageUrl: String?,
    val deepLink: String?,
    val showBottomSeparator: Boolean
) : PromotionSliceModel {
    override val type: SliceType = SliceType.PromotionList
}
