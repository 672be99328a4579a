/*
 * Pairs old and new promotion slices that share a type, then compares their contents by hash code.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.promotion2.PromotionSliceModel
import javax.inject.Inject

class ItemDiffCallback @Inject constructor() : DiffUtil.ItemCallback<PromotionSliceModel>() {
    override fun areItemsTheSame(oldItem: PromotionSliceModel, newItem: PromotionSliceModel) = oldItem.type == newItem.type
    /**
     * Equal hash codes mean a matched slice is treated as unchanged.
     */
    override fun areContentsTheSame(oldItem: PromotionSliceModel, newItem: PromotionSliceModel) = oldItem.hashCode() == newItem.hashCode()
}
