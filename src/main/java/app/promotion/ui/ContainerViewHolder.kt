package app.promotion.ui

import app.adapter.Bindable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.promotion2.PromotionSliceModel

/**
 * Holders bind only PromotionSliceModel types; containerView stays public for child view lookups
 * in subclasses.
 */
abstract class ContainerViewHolder<T>(val containerView: View) : RecyclerView.ViewHolder(containerView), Bindable<T> where T : PromotionSliceModel
