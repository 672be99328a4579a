/*
 * Image slice with a required URL, an alignment taken from the nested enum, and a width
 * percentage; alignment and width may be null.
 */
package app.promotion2

data class PromotionSliceImageViewModel(
    val imageUrl: String,
    val alignment: ImageAlignment?,
    val widthPercentage: Int?
) : PromotionSliceModel {
    override val type: SliceType = SliceType.Image

    enum class ImageAlignment {
        Center,
        Left,
        Right
    }
}
