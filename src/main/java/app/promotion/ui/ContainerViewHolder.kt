package app.promotion.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemBinder
import app.promotion2.PromotionSliceModel

/**
 * Holders bind only PromotionSliceModel types; containerView stays public for child view lookups
 * in subclasses.
 */
abstract class ContainerViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView), ItemBinder<Any> {
    /** Shows one slice; each holder casts [model] to the slice type it renders. */
    abstract override fun bind(model: Any)
}
