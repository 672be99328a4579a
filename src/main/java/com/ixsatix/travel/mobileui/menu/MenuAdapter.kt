/*
 * Displays a list of MenuItemViewModel entries as icon-and-label rows in a RecyclerView.
 * onCreateViewHolder inflates list_item_menu into a LabelledIconBinding. onBindViewHolder fills
 * the icon and label from items, reports an ItemShown event to the injected
 * TripNavigationListener, and routes row clicks to listener. The owner must set both items and
 * listener before the list is drawn or tapped.
 */
package com.ixsatix.travel.mobileui.menu

import app.analytics3.TripNavigationListener
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.LabelledIconBinding
import com.emburse.allianz.travel.R
import app.extensions.loadImage
import travel.model.Icon
import javax.inject.Inject
import app.menu.MenuItemViewModel
import app.timeline4.TimelineEvent

class MenuAdapter @Inject constructor(private val analyticsRepo: TripNavigationListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be assigned before any row is clicked; the click lambda reads it at tap time, so an
     * unset listener throws then and not at bind.
     */
    lateinit var listener: MenuItemListener

    /**
     * A plain property with no custom setter, so assigning a new list does not by itself make the
     * RecyclerView redraw.
     */
    var items = emptyList<MenuItemViewModel>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a MenuItemViewHolder.
        val viewHolder = holder as MenuItemViewHolder
        val item = items[position]
        val icon = item.icon
        val binding = viewHolder.binding

        when (icon) {
            is Icon.IconUrl -> if (icon.url.isNotEmpty()) {
                binding.iconView.loadImage((item.icon as Icon.IconUrl).url, R.drawable.ic_menu_default)
            } else {
                binding.iconView.setImageResource(R.drawable.ic_menu_default)
            }
            is Icon.IconRes -> binding.iconView.setImageResource(icon.drawableRes)
        }

        binding.labelView.text = item.name

        // Fires on every bind, so a row that is scrolled away and back is reported again.
        analyticsRepo.onResultReceived(TimelineEvent.DragEvent2.ItemShown(item.presentationModel))

        viewHolder.itemView.setOnClickListener {
            listener.onItemClick(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_menu, parent, false)

        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // A missing child ID throws NullPointerException naming the resource, so a layout mismatch
        // fails here, during creation, rather than later during binding.
        val iconView = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView) ?: missingView(R.id.imageView)
        val labelView = ViewBindings.findChildViewById<TextView>(view, R.id.textView) ?: missingView(R.id.textView)
        // The layout's root must be a LinearLayout, otherwise this cast throws ClassCastException.
        val binding = LabelledIconBinding(view as LinearLayout, iconView, labelView)
        return MenuItemViewHolder(binding)
    }

    interface MenuItemListener {
        fun onItemClick(item: MenuItemViewModel)
    }

    inner class MenuItemViewHolder(binding: LabelledIconBinding) : RecyclerView.ViewHolder(binding.rootView) {
        val binding: LabelledIconBinding = binding
    }
}
