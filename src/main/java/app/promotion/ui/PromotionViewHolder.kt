/*
 * Shows a vertical stack slice as a nested vertical list. bind casts the model to
 * VerticalStackSlice and finds the inner RecyclerView in the container view. It attaches a new
 * LinearLayoutManager and a new PromotionAdapter on every call, passing the adapter the holder's
 * shared analytics gateway and listeners, and then submits the slice's child slices.
 */
package app.promotion.ui

import app.analytics3.TripNavigationListener
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.promotion.PromotionAdapter
import app.promotion2.VerticalStackSlice

class PromotionViewHolder(
        private val context: Context,
        containerView: View,
        private val analyticsGateway: TripNavigationListener,
        private val listeners: PromotionAdapter.Listeners
) : ContainerViewHolder(containerView) {

    override fun bind(model: Any) {
        // The cast throws ClassCastException if this holder is bound to any other slice type.
        val item = model as VerticalStackSlice
        val recyclerView : RecyclerView = containerView.findViewById(R.id.recyclerView)
        val layoutManager = LinearLayoutManager(context)
        val adapter = PromotionAdapter(context, analyticsGateway)
        adapter.listeners = listeners
        recyclerView.layoutManager = layoutManager;
        recyclerView.adapter = adapter
        item.slices.let { adapter.submitList(it) }
    }
}
