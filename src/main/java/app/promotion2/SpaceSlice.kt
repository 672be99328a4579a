/*
 * Models a spacing slice that holds only a multiplier and is tagged SliceType.Space.
 */
package app.promotion2

data class SpaceSlice(val multiplier: Double) : PromotionSliceModel {
    override val type: SliceType get() = SliceType.Space

    override fun toString(): String = "PromotionSliceSpaceViewModel(multiplier=$multiplier)"
}
