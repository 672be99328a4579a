/*
 * Header slice in which the image URL, image text and label color may each be null.
 */
package app.promotion2

data class PromotionSliceHeaderViewModel(
    val imageUrl: String?,
    val imageText: String?,
    val labelColor: Int?
) : PromotionSliceModel {
    override val type: SliceType = SliceType.Header
}
