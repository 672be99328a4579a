/*
 * Icon slice holding only an image URL, which may be null.
 */
package app.promotion2

data class PromotionSliceIconViewModel(
    val imageUrl: String?
) : PromotionSliceModel {
    override val type: SliceType = SliceType.Icon
}
