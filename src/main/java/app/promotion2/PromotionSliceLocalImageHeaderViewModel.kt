/*
 * Header slice that shows a bundled drawable resource instead of a URL, defaulting to
 * aspect_panoramic.
 */
package app.promotion2

import androidx.annotation.DrawableRes
import com.emburse.allianz.travel.R

data class PromotionSliceLocalImageHeaderViewModel(
    @DrawableRes
    val image: Int = R.drawable.aspect_panoramic
) : PromotionSliceModel {
    override val type: SliceType = SliceType.LocalImageHeader
}
