/*
 * Turns a list of TripEditItemViewModel into rows of the list_item_trip_edit layout and marks one
 * row as selected. onCreateViewHolder builds an ImageTextGridBinding for each row.
 * onBindViewHolder fills that binding from items, shows the selection marker for the item equal to
 * selectedItem, and attaches a TripEditItemClickListener that carries the adapter, holder, item
 * and position. items and selectedItem are set from outside, while selectedHolder is written
 * during binding.
 */
package com.ixsatix.travel.mobileui.details.trips.edit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ImageTextGridBinding
import app.binding.TextLayoutBinding
import app.trips2.TripEditItemViewModel
import com.emburse.allianz.travel.R
import javax.inject.Inject
import tripedit.TripEditItemClickListener

@StabilityInferred(parameters = 0)
class TripItemAdapter @Inject constructor(): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Compared with == against every bound item. The matching row has its firstImageView shown,
     * and every other row has it hidden.
     */
    var selectedItem: TripEditItemViewModel? = null
    /**
     * Holds the last holder bound to the item equal to selectedItem. It is only ever assigned here
     * and is never reset to null by this class.
     */
    var selectedHolder: TripItemAdapter.TripItemViewHolder? = null
    /**
     * Typed as the nested TripItemClickListener, which TripItemClickHandler implements.
     */
    var listener: TripItemClickListener? = null
    /**
     * Source of every row: getItemCount returns its size and onBindViewHolder reads it by
     * position, so replacing the list changes both.
     */
    var items: List<TripEditItemViewModel> = emptyList()

    // Binds the item layout's views, failing on the first required view that is missing.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_trip_edit, parent, false)
        // missingId always holds the ID about to be checked, and each check is nested inside the
        // one before it, so a failed lookup leaves the failing view's ID here for the exception
        // below.
        var missingId = R.id.checkMarkImageView
        val checkMarkImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.checkMarkImageView)
        if (checkMarkImageView != null) {
            missingId = R.id.circleImageView
            // circleImageView and iconContainer must exist, but they are not passed to the
            // binding.
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.circleImageView) != null) {
                missingId = R.id.firstRow
                val firstRow = ViewBindings.findChildViewById<TextView>(view, R.id.firstRow)
                if (firstRow != null) {
                    missingId = R.id.iconContainer
                    if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.iconContainer) != null) {
                        missingId = R.id.iconImageView
                        val iconImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.iconImageView)
                        if (iconImageView != null) {
                            missingId = R.id.secondRow
                            val secondRow = ViewBindings.findChildViewById<TextView>(view, R.id.secondRow)
                            if (secondRow != null) {
                                missingId = R.id.subIconImageView
                                val subIconImageView = ViewBindings.findChildViewById<ImageView>(view,
                                        R.id.subIconImageView)
                                if (subIconImageView != null) {
                                    missingId = R.id.tripNameTagContainer
                                    val tripNameTagContainer = ViewBindings.findChildViewById<View>(view,
                                            R.id.tripNameTagContainer)
                                    if (tripNameTagContainer != null) {
                                        // The root cast requires the layout's top view to be a
                                        // ConstraintLayout. The footer view gets its own
                                        // TextLayoutBinding.
                                        val binding: ImageTextGridBinding = ImageTextGridBinding(
                                                view as ConstraintLayout, checkMarkImageView, firstRow,
                                                iconImageView, secondRow, subIconImageView,
                                                TextLayoutBinding.bind(tripNameTagContainer))
                                        val holder = TripItemViewHolder(binding)
                                        return holder
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, if secondRow is absent, the
        // message carries the resource name of R.id.secondRow.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates TripItemViewHolder.
        val viewHolder = holder as TripItemViewHolder
        val viewModel = items.get(position)
        viewHolder.binding.secondImageView.setImageDrawable(viewModel.icon)
        // The let block ends in an assignment, so it yields Unit and the elvis runs only when
        // subIcon is null. The lambda after ?: is invoked at once to hide the view. A recycled
        // holder could otherwise keep a previous item's sub-icon visible.
        viewModel.subIcon?.let {
            viewHolder.binding.thirdImageView.setImageDrawable(it)
            viewHolder.binding.thirdImageView.visibility = View.VISIBLE
        } ?: {
            viewHolder.binding.thirdImageView.visibility = View.GONE
        }()
        viewHolder.binding.firstTextView.setText(viewModel.firstText)
        viewHolder.binding.secondTextView.setText(viewModel.secondText)
        // The listener receives the position as it was at this bind.
        viewHolder.itemView.setOnClickListener(
                TripEditItemClickListener(this, viewHolder, viewModel, position))

        // Visibility is set on every bind, either visible or gone, so a recycled row never keeps
        // another item's selection marker.
        viewHolder.binding.firstImageView.visibility =
                if (viewModel == selectedItem) View.VISIBLE else View.GONE
        if (viewModel == selectedItem) {
            selectedHolder = viewHolder
        }

        // The foreground is cleared on each bind. The tag row shows only for a non-empty trip
        // name, so a null or empty name hides it.
        viewHolder.binding.footerBinding.root.foreground = null
        val tagName = viewModel.tripName
        viewHolder.binding.footerBinding.root.visibility =
                if (tagName.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewHolder.binding.footerBinding.textView.text = tagName
    }

    /**
     * Declared inner, so each holder is tied to this adapter instance. The binding's root becomes
     * itemView.
     */
    inner class TripItemViewHolder(val binding: ImageTextGridBinding):
            RecyclerView.ViewHolder(binding.root)

    /**
     * Callback that receives the clicked item and its position. TripItemClickHandler implements it
     * by treating the position as an index into its own list.
     */
    interface TripItemClickListener {

        fun onItemClick(tripItem: TripEditItemViewModel, position: Int)
    }

}
