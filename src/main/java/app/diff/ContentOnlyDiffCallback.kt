/*
 * Diff callback for promotion slices that never matches an old item to a new one.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.promotion2.PromotionSliceModel
import javax.inject.Inject

class ContentOnlyDiffCallback @Inject constructor() : DiffUtil.ItemCallback<PromotionSliceModel>() {
    /**
     * Always false, so DiffUtil never pairs items and never calls areContentsTheSame.
     */
    override fun areItemsTheSame(oldItem: PromotionSliceModel, newItem: PromotionSliceModel) = false
    override fun areContentsTheSame(oldItem: PromotionSliceModel, newItem: PromotionSliceModel) = oldItem.hashCode() == newItem.hashCode()
}
