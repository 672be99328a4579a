/*
 * Shows up to three price rows for a transport segment in a RecyclerView, or a single open-in-app
 * row for car segments. Views are looked up by hand when a row is inflated. Each bind fills in the
 * name, the price range and the segment's duration, records a Shown analytics event, and passes
 * the tapped price to onItemClick.
 */
package app.transport.options

import app.analytics3.TripNavigationListener
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.emburse.allianz.travel.R
import com.ixsatix.travel.data.transport.models.TransportKind
import com.ixsatix.travel.data.transport.models.TransportPrice
import com.ixsatix.travel.data.transport.models.TransportSegment
import app.transport3.SegmentNames
import app.transport3.getTranslatedNameOrEmpty
import app.transport.track
import app.transport4.PriceRangeFormatter
import app.timeline4.TimelineEvent
import zenlerix.PriceItemBinding
import app.di.DimenUtils

class TransportPriceAdapter(
    private val context: Context,
    private val analytics: TripNavigationListener,
    private val segment: TransportSegment?,
    private val onItemClick: (TransportPrice) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // A car route only offers opening it in a maps app; other kinds show their three cheapest prices
    private val prices: List<TransportPrice> = if (segment?.kind == TransportKind.CAR) {
        listOf(TransportPrice(name = context.getString(R.string.OpenInApp, "Google Maps")))
    } else {
        // The list is fixed when the adapter is constructed and keeps the first three prices in
        // PriceMinComparator order; a null segment or price list gives no rows.
        segment?.prices?.sortedWith(PriceMinComparator())?.take(3) ?: emptyList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_transport_price, parent, false)
        // missingId tracks which view is being looked up, so the exception below names the first
        // of duration, name and price that the layout lacks.
        var missingId = R.id.duration
        val duration = ViewBindings.findChildViewById<TextView>(view, R.id.duration)
        if (duration != null) {
            missingId = R.id.name
            val name = ViewBindings.findChildViewById<TextView>(view, R.id.name)
            if (name != null) {
                missingId = R.id.price
                val price = ViewBindings.findChildViewById<TextView>(view, R.id.price)
                if (price != null) {
                    // The root of list_item_transport_price must be a LinearLayout, or this cast
                    // throws.
                    return PriceViewHolder(PriceItemBinding(view as LinearLayout, duration, name, price))
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getItemCount() = prices.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as PriceViewHolder) {
            val price = prices[position]
            // A price with an empty name falls back to the segment's translated name.
            val translatedName = if (price.name.isEmpty()) SegmentNames.getTranslatedNameOrEmpty(context, segment) else price.name
            binding.name.text = translatedName
            // A null currency is formatted as USD, and the !! throws if currencySymbol returns
            // null.
            binding.price.text = PriceRangeFormatter.formatPriceRange(price.price, price.minPrice, price.maxPrice, DimenUtils.currencySymbol(context, (price.currency ?: "USD"))!!)

            binding.duration.text = (DimenUtils.formatDuration(context, segment?.duration ?: 0.0))
            // The event is sent on every bind, so a row that is bound again is counted again.
            analytics.track(TimelineEvent.AnalyticsEvent(translatedName, "Shown", "From Transport options"))

            // The click listener is set again on each bind, so a recycled row reports the price it
            // currently shows.
            itemView.setOnClickListener { onItemClick(price) }
        }
    }

    inner class PriceViewHolder(val binding: PriceItemBinding) : RecyclerView.ViewHolder(binding.root)
}
