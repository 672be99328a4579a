/*
 * Carbon footprint slice model: a drawable resource, a background color int, big and small text,
 * and a text color int that may be null.
 */
package app.promotion2

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class PromotionSliceCarbonFootprintViewModel(
    @DrawableRes val image: Int,
    @ColorInt val backgroundColor: Int,
    val bigText: String,
    val smallText: String,
    @ColorInt val textColor: Int? = null,
) : PromotionSliceModel {
    override val type: SliceType = SliceType.CarbonFootprint
}
