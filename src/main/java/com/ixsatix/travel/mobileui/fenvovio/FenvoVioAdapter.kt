/*
 * Renders ShareableTripItemViewModel entries as rows with a type-coloured icon, action text, name,
 * formatted date and a checkbox. The selection lives in each item's mutable checked flag: binding
 * reads it and toggleItem writes it. After each toggle, toggleItem collects every checked item and
 * passes the list to selectionListener. Each bind attaches click listener objects for the row and
 * the checkbox, built from the adapter, the holder and the bound position.
 */
package com.ixsatix.travel.mobileui.fenvovio

import android.content.Context
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.emburse.allianz.travel.R

import app.binding.ListItemFenvoVioBinding
import app.icons.IconDrawableFactory
import app.fenvovio.FenvoVioClickListener
import app.summary.IndexButtonClickListener
import app.transaction.save.ViewInflater
import sharing.ShareableTripItemViewModel

import org.joda.time.format.DateTimeFormat

import javax.inject.Inject

class FenvoVioAdapter @Inject constructor(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The checked flags on these items are the only record of which rows are selected.
     */
    var items: List<ShareableTripItemViewModel> = listOf()
    /**
     * Called after every toggle. While it is null, toggles still update the items, but no one is
     * told.
     */
    var selectionListener: OnSelectionChangedListener? = null

    interface OnSelectionChangedListener {
        /**
         * Gets a new list each time, holding every checked item in the order of items.
         */
        fun onSelectionChanged(items: ArrayList<ShareableTripItemViewModel>)
    }

    /**
     * Creates the same holder type whatever viewType is, which is why onBindViewHolder can cast.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            ViewInflater.inflate(parent, "parent", R.layout.list_item_fenvovio, parent, false)
        // Binds the required child views, failing with the id of the first missing one
        var missingId = androidx.appcompat.R.id.checkbox
        // The checkbox and icon ids come from library R classes. They must match the ids in
        // list_item_fenvovio.
        val checkbox = ViewBindings.findChildViewById<CheckBox>(view, androidx.appcompat.R.id.checkbox)
        if (checkbox != null) {
            missingId = R.id.firstRow
            val firstRow = ViewBindings.findChildViewById<TextView>(view, R.id.firstRow)
            if (firstRow != null) {
                missingId = com.okta.oidc.R.id.icon
                val icon = ViewBindings.findChildViewById<ImageView>(view, com.okta.oidc.R.id.icon)
                if (icon != null) {
                    missingId = R.id.secondRow
                    val secondRow = ViewBindings.findChildViewById<TextView>(view, R.id.secondRow)
                    if (secondRow != null) {
                        missingId = R.id.thirdRow
                        val thirdRow = ViewBindings.findChildViewById<TextView>(view, R.id.thirdRow)
                        if (thirdRow != null) {
                            // All five looked-up views go into the binding. The root must be a
                            // LinearLayout, or the cast throws ClassCastException.
                            return ItineraryViewHolder(
                                ListItemFenvoVioBinding(
                                    view as LinearLayout,
                                    checkbox,
                                    firstRow,
                                    icon,
                                    secondRow,
                                    thirdRow
                                )
                            )
                        }
                    }
                }
            }
        }
        // For example, if secondRow is absent, missingId is R.id.secondRow here, and its resource
        // name appears in the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holds because onCreateViewHolder creates only ItineraryViewHolder.
        val itineraryHolder = holder as ItineraryViewHolder
        val item = items[position]

        // Both when expressions are exhaustive over TripItemType, so a new type needs a branch
        // here and in the colour mapping.
        val resId = when (item.type) {
            ShareableTripItemViewModel.TripItemType.Flight -> R.drawable.rm_icon_plane
            ShareableTripItemViewModel.TripItemType.Hotel -> R.drawable.ic_hotel_white
            ShareableTripItemViewModel.TripItemType.CarRental -> R.drawable.ic_poi_rental_car
            ShareableTripItemViewModel.TripItemType.CarService -> R.drawable.ic_car_service_material
            ShareableTripItemViewModel.TripItemType.Train -> R.drawable.rm_icon_train
        }
        val color = when (item.type) {
            ShareableTripItemViewModel.TripItemType.Flight -> context.resources.getColor(R.color.FlightColor, null)
            ShareableTripItemViewModel.TripItemType.Hotel -> context.resources.getColor(R.color.HotelColor, null)
            ShareableTripItemViewModel.TripItemType.CarRental -> context.resources.getColor(R.color.CarRentalColor, null)
            ShareableTripItemViewModel.TripItemType.CarService -> context.resources.getColor(R.color.CarServiceColor, null)
            ShareableTripItemViewModel.TripItemType.Train -> context.resources.getColor(R.color.TrainColor, null)
        }
        // The drawable chosen by type is combined with the type's colour into a white circle icon,
        // built anew on each bind.
        val icon = IconDrawableFactory.createWhiteCircleIconFromResource(
            context,
            resId, color,
            IconDrawableFactory.IconSize.SMALLMEDIUM)
        itineraryHolder.binding.icon.setImageDrawable(icon)
        itineraryHolder.binding.firstRow.text = item.action
        itineraryHolder.binding.secondRow.text = item.name
        // Two-digit day, abbreviated month name and four-digit year. The month name follows the
        // default locale.
        val format = DateTimeFormat.forPattern("dd MMM yyyy")
        itineraryHolder.binding.thirdRow.text = format.print(item.date)
        // Set from the model on every bind, so a recycled row never keeps the previous item's
        // check state.
        itineraryHolder.binding.checkbox.isChecked = item.checked

        // Both listeners are rebuilt on each bind, and each captures the position it was bound at.
        holder.itemView.setOnClickListener(FenvoVioClickListener(this, holder, position))
        itineraryHolder.binding.checkbox.setOnClickListener(IndexButtonClickListener(this, holder, position))
    }

    /**
     * Flips the checkbox and the model flag together, then scans all items. For example, with A
     * checked and B and C unchecked, toggling position 1 checks B and passes [A, B].
     */
    fun toggleItem(holder: ItineraryViewHolder, position: Int) {
        val selected = items[position].checked
        holder.binding.checkbox.isChecked = !selected
        items[position].checked = !selected
        val selectedItems = arrayListOf<ShareableTripItemViewModel>()
        // map is used only for its side effect; its result is discarded.
        items.map {
            if (it.checked) {
                selectedItems.add(it)
            }
        }
        selectionListener?.onSelectionChanged(selectedItems)
    }

    /**
     * As an inner class it holds a reference to the adapter; binding exposes the row's views to
     * onBindViewHolder and toggleItem.
     */
    inner class ItineraryViewHolder(val binding: ListItemFenvoVioBinding) : RecyclerView.ViewHolder(binding.root)

}
