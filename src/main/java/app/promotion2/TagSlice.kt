/*
 * Models a tag slice as text with a color integer, tagged SliceType.Tag.
 */
package app.promotion2

data class TagSlice(
    val text: String,
    val color: Int
) : PromotionSliceModel {
    override val type: SliceType get() = SliceType.Tag

    override fun toString(): String = "PromotionSliceTagViewModel(text=$text, color=$color)"
}
