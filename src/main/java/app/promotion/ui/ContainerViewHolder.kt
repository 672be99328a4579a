package app.promotion.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.promotion2.PromotionSliceModel

/**
 * Holders bind only PromotionSliceModel types; containerView stays public for child view lookups
 * in subclasses.
 */
abstract class ContainerViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
    /** Shows one slice; each holder casts [model] to the slice type it renders. */
    abstract fun bind(model: Any)
}
