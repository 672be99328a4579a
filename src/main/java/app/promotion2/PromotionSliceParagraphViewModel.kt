/*
 * Paragraph slice with text plus an optional color, font, gravity and analytics event for link
 * taps.
 */
package app.promotion2

import androidx.annotation.ColorInt
import androidx.annotation.FontRes
import androidx.annotation.GravityInt
import app.timeline4.TimelineEvent

/**
 * Only text is required; the annotations mark which kind of int each style value holds, and null
 * leaves it unset.
 */
data class PromotionSliceParagraphViewModel(
    val text: String,
    @ColorInt val textColor: Int? = null,
    @FontRes val fontSize: Int? = null,
    @GravityInt val alignment: Int? = null,
    val analyticsLinkTapEvent: TimelineEvent? = null
) : PromotionSliceModel {
    override val type: SliceType = SliceType.Paragraph
}
