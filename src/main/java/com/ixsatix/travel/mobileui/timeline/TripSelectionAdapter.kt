/*
 * Shows the list held in presentation as plain TextViews built in code, one per trip, and reports
 * a tapped trip to onTripSelectedListener. Assigning presentation does not notify the adapter, so
 * the caller must refresh the list after replacing it.
 */
package com.ixsatix.travel.mobileui.timeline

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import helpers.DateFormatter
import javax.inject.Inject
import timelineitems.TripSelectionModel

/** The trips of the trip bar above the timeline; a tap selects a trip (scrolls the timeline to it). */
class TripSelectionAdapter @Inject constructor() : RecyclerView.Adapter<TripSelectionAdapter.ViewHolder>() {

    interface OnTripSelectedListener {
        fun onTripSelected(model: TripSelectionModel)
    }

    var presentation: List<TripSelectionModel> = emptyList()

    var onTripSelectedListener: OnTripSelectedListener? = null

    override fun getItemCount() = presentation.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = TextView(parent.context).apply {
            gravity = Gravity.CENTER_VERTICAL
            // Width wraps the text, height fills the parent list.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = presentation[position]
        val context = holder.textView.context
        // Two lines: the trip name, then the short start and end dates joined by " - ".
        holder.textView.text = model.name + "\n" +
            DateFormatter.formatShortDate(context, model.startDate.toDateTime()) + " - " +
            DateFormatter.formatShortDate(context, model.endDate.toDateTime())
        // The title is the spoken description of the trip.
        holder.textView.contentDescription = model.title
        // The listener is read at tap time, so one set after binding still receives the tap; with
        // none set the tap does nothing.
        holder.textView.setOnClickListener { onTripSelectedListener?.onTripSelected(model) }
    }

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
