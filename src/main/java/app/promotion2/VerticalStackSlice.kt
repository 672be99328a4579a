/*
 * Models a vertical stack slice that wraps a list of child slice models, which may themselves nest
 * further.
 */
package app.promotion2

data class VerticalStackSlice(val slices: List<PromotionSliceModel>) : PromotionSliceModel {
    override val type: SliceType get() = SliceType.VerticalStack

    override fun toString(): String = "PromotionSliceVerticalStackViewModel(slices=$slices)"
}
