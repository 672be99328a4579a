/*
 * Describes one radial rating slice as a title, text, value string and a color integer.
 */
package app.promotion2

import androidx.annotation.ColorInt

data class RadialRatingSlice(
    val title: String,
    val text: String,
    val value: String,
    @ColorInt val color: Int
) : PromotionSliceModel {
    override val type: SliceType get() = SliceType.RadialRating

    /**
     * The printed label differs from the class name.
     */
    override fun toString(): String =
        "PromotionSliceRadialRatingViewModel(title=$title, text=$text, value=$value, color=$color)"
}
