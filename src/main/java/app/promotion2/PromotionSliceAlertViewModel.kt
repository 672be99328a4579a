/*
 * Alert slice pairing text with a drawable resource that defaults to ic_travel_banner.
 */
package app.promotion2

import com.emburse.allianz.travel.R

data class PromotionSliceAlertViewModel(
    val text: String,
    val drawableRes: Int = R.drawable.ic_travel_banner
) : PromotionSliceModel {
    override val type: SliceType = SliceType.Alert
}
