/*
 * Models a title slice as text with a float text size, tagged SliceType.Title.
 */
package app.promotion2

data class TitleSlice(
    val text: String,
    val textSize: Float
) : PromotionSliceModel {
    override val type: SliceType get() = SliceType.Title

    override fun toString(): String = "PromotionSliceTitleViewModel(text=$text, textSize=$textSize)"
}
