/*
 * Shows alternate flight groups in a RecyclerView, one row per PelnoLorGroupViewModel in
 * pelnoLorGroups. getItemCount reads that list's size, onCreateViewHolder inflates a row binding
 * and wraps it in ItemViewHolder, and onBindViewHolder fills the row from the group at the given
 * position. Each bind sets the airline, the times with zone names, the airports, a stops summary
 * and a logo loaded through Picasso. A tap hands the bound group to clickListener when one is set.
 */
package com.ixsatix.travel.mobileui.details.flight.alternateflights

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.details.flight.alternateflights.model.PelnoLorGroupViewModel
import app.icons.DateFormats
import app.icons.PicassoProvider
import databinding.ListItemAlternateflightBinding
import app.extensions.getLocale
import javax.inject.Inject

/**
 * One row per alternate flight group. Assigning pelnoLorGroups does not refresh the list by
 * itself; the caller has to notify the adapter.
 */
class PelnoLorAdapter @Inject constructor(
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // ------------------------------------------------------------------------
    // Callbacks
    // ------------------------------------------------------------------------

    interface ItemClickListener {

        /**
         * Receives the group that was bound to the tapped row.
         */
        fun onFlightClicked(viewModel: PelnoLorGroupViewModel)

    }

    // ------------------------------------------------------------------------
    // Data
    // ------------------------------------------------------------------------

    var pelnoLorGroups: List<PelnoLorGroupViewModel> = emptyList()

    // ------------------------------------------------------------------------
    // Listeners
    // ------------------------------------------------------------------------

    var clickListener: ItemClickListener? = null

    // ------------------------------------------------------------------------
    // RecyclerView.Adapter
    // ------------------------------------------------------------------------

    override fun getItemCount(): Int = pelnoLorGroups.size

    /**
     * There is a single view type, so viewType is ignored and every row uses the same layout;
     * attachToParent is false because the RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemAlternateflightBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns ItemViewHolder; any other holder
     * type would throw a ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemViewHolder

        // Bind the values
        val viewModel = pelnoLorGroups[position]
        holder.binding.run {
            // Airline
            airlineView.text = viewModel.marketingAirlineName

            // Departure
            departureTimeView.text = DateFormats.formatTime24h(context, viewModel.scheduledDepartureDateTime.toLocalDateTime())
            // The zone name comes from the DateTime's own zone, so the departure and arrival rows
            // can show different zones; the name is localized with the context's locale.
            departureTimeZoneView.text = DateFormats.getTimeZoneName(viewModel.scheduledDepartureDateTime.zone, context.getLocale())
            departureAirportView.text = viewModel.departureAirportCode

            // Arrival
            arrivalTimeView.text = DateFormats.formatTime24h(context, viewModel.scheduledArrivalDateTime.toLocalDateTime())
            arrivalTimeZoneView.text = DateFormats.getTimeZoneName(viewModel.scheduledArrivalDateTime.zone, context.getLocale())
            arrivalAirportView.text = viewModel.arrivalAirportCode

            // Stops
            val nonStop = viewModel.flights.size == 1
            // A single leg counts as nonstop. Otherwise the airports of the changes (the departure
            // airports of the legs after the first) are listed once, in leg order, and joined by
            // commas. For example, legs leaving AAA, BBB and CCC give "<LayoverIn> BBB,CCC".
            stopsView.text = when {
                // The test is on exactly one leg, so an empty flights list falls to the else
                // branch; there drop(1) leaves nothing and the text is the layover label followed
                // by a space.
                nonStop -> context.getString(R.string.Nonstop)
                else -> {
                    val layoverText = context.getString(R.string.LayoverIn)
                    // distinct drops repeated codes but keeps each one at the position where it
                    // first appears, so leg order is preserved.
                    val airports = viewModel.flights.drop(1).map { it.departureAirport.iataCode }.distinct()
                    "$layoverText " + airports.joinToString(",")
                }
            }

            // Airline logo
            PicassoProvider.getPicasso(context)
                ?.load("https://airlinelogoscdn.example/airlinelogos/" + viewModel.marketingAirlineCode + ".png")
                ?.placeholder(R.drawable.placeholder_airline)
                ?.into(logoView)
        }

        // Set click listener
        holder.itemView.setOnClickListener {
            // The group is captured at bind time and the listener is replaced on every bind, so a
            // recycled row always reports its current group; with no listener set, the tap does
            // nothing.
            clickListener?.onFlightClicked(viewModel)
        }
    }

    // ------------------------------------------------------------------------
    // ViewHolder
    // ------------------------------------------------------------------------

    inner class ItemViewHolder(
        val binding: ListItemAlternateflightBinding
    ) : RecyclerView.ViewHolder(binding.root)

}
