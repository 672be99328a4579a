/*
 * Button slice holding a title, a color value and a required deeplink.
 */
package app.promotion2

data class PromotionSliceButtonViewModel(
    val title: String,
    val color: Int,
    val deeplink: String
) : PromotionSliceModel {
    override val type: SliceType = SliceType.Button
}
