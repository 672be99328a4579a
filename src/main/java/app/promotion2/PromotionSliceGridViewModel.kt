package app.promotion2

/**
 * Grid slice that nests other slices, which may include grids, under a column count.
 */
data class PromotionSliceGridViewModel(
    val columns: Int,
    val slices: List<PromotionSliceModel>
) : PromotionSliceModel {
    override val type: SliceType = SliceType.Grid
}
