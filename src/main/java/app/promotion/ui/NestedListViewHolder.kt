/*
 * Binds a grid promotion slice by filling a nested RecyclerView with the slice's own slices. Each
 * bind builds a new GridLayoutManager with the slice's column count. It also builds a new
 * PromotionAdapter that shares the outer analytics gateway and listeners.
 */
package app.promotion.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.TripNavigationListener
import app.promotion2.PromotionSliceGridViewModel as PromotionSliceGrid
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.promotion.PromotionAdapter

class NestedListViewHolder(private val context: Context,
                           containerView: View,
                           private val analyticsGateway: TripNavigationListener,
                           private val listeners: PromotionAdapter.Listeners) : ContainerViewHolder(containerView) {
    override fun bind(model: Any) {
        val promotionSliceGrid = model as PromotionSliceGrid
        val recyclerView = containerView.findViewById<RecyclerView>(R.id.recyclerView)
        val spanCount = promotionSliceGrid.columns
        // GridLayoutManager throws IllegalArgumentException when columns is below 1.
        val gridLayoutManager = GridLayoutManager(context, spanCount)
        val promotionAdapter = PromotionAdapter(context, analyticsGateway)
        // Listeners are set before the adapter is attached and the list is submitted, so nested
        // items bind with them.
        promotionAdapter.listeners = listeners
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = promotionAdapter
        promotionAdapter.submitList(promotionSliceGrid.slices)
    }
}
