/*
 * Divider slice with no data; it is a plain class, so two instances are equal only if they are the
 * same object.
 */
package app.promotion2

class PromotionSliceDivider : PromotionSliceModel {
    override val type: SliceType = SliceType.Divider
}
