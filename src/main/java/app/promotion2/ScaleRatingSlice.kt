/*
 * Models a scale rating slice as a list of ranges, each with styled range and category text and
 * two colors.
 */
package app.promotion2

import android.text.SpannableString
import androidx.annotation.ColorInt

/**
 * This is a plain class, so equality compares references.
 */
class ScaleRatingSlice(val slices: List<ScaleRatingRange>) : PromotionSliceModel {
    override val type: SliceType get() = SliceType.ScaleRating

    data class ScaleRatingRange(
        val range: SpannableString,
        val category: SpannableString,
        @ColorInt val colorStart: Int,
        @ColorInt val colorEnd: Int
    ) {
        override fun toString(): String =
            "Scale(range=$range, category=$category, colorStart=$colorStart, colorEnd=$colorEnd)"
    }
}
