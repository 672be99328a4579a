package app.promotion2

/**
 * Sealed base for every slice model; implementers must share this module and package.
 */
sealed interface PromotionSliceModel {
    val type: SliceType
}
