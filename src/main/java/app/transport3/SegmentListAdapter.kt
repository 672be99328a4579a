/*
 * RecyclerView adapter that shows one row per transport segment. Each row holds the cheapest
 * price, or the distance when there is no usable price, plus the duration, translated type name,
 * start place and a coloured transport icon. onCreateViewHolder binds the row layout by hand into
 * ListItemSegmentNewBinding, and onBindViewHolder fills that binding for one position. Binding a
 * row also reports a "Shown" analytics event and wires the row click to onSegmentClick.
 */
package app.transport3

import app.timeline4.TimelineEvent
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.emburse.allianz.travel.R
import com.ixsatix.travel.data.transport.models.TransportSegment
import com.ixsatix.travel.enterprise.model.userPreferences.DistanceUnit
import app.transport3.SegmentNames
import app.di.DimenUtils
import app.analytics3.TripNavigationListener
import zenlerix.ListItemSegmentNewBinding
import app.startup2.TransportColors
import app.startup2.TransportIcons
import java.text.DecimalFormat

/**
 * The segments list is read by position on every bind, and the distance unit from
 * userPreferencesDistanceUnit decides between kilometres and miles.
 */
class SegmentListAdapter(
    val context: Context,
    val tracker: TripNavigationListener,
    val segments: List<TransportSegment>,
    val userPreferencesDistanceUnit: DistanceUnit,
    val onSegmentClick: (TransportSegment) -> Unit
) : RecyclerView.Adapter<SegmentListAdapter.SegmentViewHolder>() {

    override fun getItemCount(): Int {
        return segments.size
    }

    override fun onBindViewHolder(holder: SegmentViewHolder, position: Int) {
        with(holder.binding) {
            val segment = segments[position]

            // The segment's prices are sorted with PriceComparator and only the first three are
            // kept, but only the first one is read below. The takeIf tests the adapter's segments
            // list, not segment.prices.
            val prices = segment.prices.sortedWith(PriceComparator()).takeIf { segments.isNotEmpty() }?.take(3)
            distance.text = buildString {
                // Distance is shown instead of a price when there is no price at all or the
                // cheapest entry has a null price.
                if (prices.isNullOrEmpty() || prices.first().price == null) {
                    // At most one fractional digit is kept. For example, 12.5 km with the Imperial
                    // setting becomes 12.5 / 1.609344 = 7.767 and is shown as "7.8" followed by
                    // the miles string.
                    val format = DecimalFormat().apply { maximumFractionDigits = 1 }
                    var distance = segment.distance
                    var unit = context.getString(R.string.km)
                    if (userPreferencesDistanceUnit == DistanceUnit.Imperial) {
                        // Kilometres to miles
                        distance /= 1.609344
                        unit = context.getString(R.string.miles)
                    }
                    append(format.format(distance))
                        .append(unit)
                } else {
                    // Prices are shown without fractional digits, so a price of 12.6 is shown as
                    // the currency symbol followed by "13".
                    val format = DecimalFormat().apply { maximumFractionDigits = 0 }
                    val priceItem = prices.first()
                    val currency = priceItem.currency
                    val price = priceItem.price
                    if (currency != null && price != null) {
                        append(DimenUtils.getCurrencySymbol(context, currency))
                        append(format.format(price))
                    } else {
                        append(DimenUtils.getCurrencySymbol(context, priceItem.currency))
                        append(format.format(priceItem.price))
                    }
                }
            }

            duration.text = DimenUtils.formatMinutesToHumanReadableDuration(context, segment.duration)
            type.text = SegmentNames.getTranslatedName(context, segment)
            // A dash is shown when the start position has no name.
            place.text = segment.startPosition.name ?: "-"

            val iconSize = TransportIcons.IconSize.MEDIUM
            val colorRes = TransportColors.getTransportColor(segment.kind)
            val icon = TransportIcons.createTransportIcon(
                context, segment.kind,
                context.resources.getColor(colorRes, null), iconSize
            )
            this.icon.setImageDrawable(icon)
            // The connecting line is hidden above the first row and below the last row, so the
            // drawn line only joins neighbouring segments. With three rows, row 0 hides lineTop
            // and row 2 hides lineBottom.
            lineTop.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
            lineBottom.visibility = if (position + 1 == itemCount) View.INVISIBLE else View.VISIBLE

            // This fires on every bind, so a row that scrolls out and back in is reported again.
            tracker.onResultReceived(TimelineEvent.AnalyticsEvent(segment.kind.name, "Shown", "From Transport options details"))
            // The listener is replaced on each bind, so a recycled view always reports the segment
            // it currently shows.
            holder.itemView.setOnClickListener { onSegmentClick(segment) }
        }
    }

    /**
     * Inflates the row layout without attaching it, then looks up each required child in a fixed
     * order. If all seven children are present it builds the binding. Otherwise it throws a
     * NullPointerException naming the first child that is missing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SegmentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_segment_new, parent, false)
        // Tracks the id of the first required child that is missing
        var missingId = R.id.distance
        val distance = ViewBindings.findChildViewById<TextView>(view, R.id.distance)
        if (distance != null) {
            missingId = R.id.duration
            val duration = ViewBindings.findChildViewById<TextView>(view, R.id.duration)
            if (duration != null) {
                // The icon view is looked up with the id from com.okta.oidc.R, so the row layout's
                // icon must carry that exact id.
                missingId = com.okta.oidc.R.id.icon
                val icon = ViewBindings.findChildViewById<ImageView>(view, com.okta.oidc.R.id.icon)
                if (icon != null) {
                    missingId = R.id.lineBottom
                    val lineBottom = ViewBindings.findChildViewById<View>(view, R.id.lineBottom)
                    if (lineBottom != null) {
                        missingId = R.id.lineTop
                        val lineTop = ViewBindings.findChildViewById<View>(view, R.id.lineTop)
                        if (lineTop != null) {
                            missingId = R.id.place
                            val place = ViewBindings.findChildViewById<TextView>(view, R.id.place)
                            if (place != null) {
                                missingId = R.id.type
                                val type = ViewBindings.findChildViewById<TextView>(view, R.id.type)
                                if (type != null) {
                                    // The cast requires the root of list_item_segment_new to be a
                                    // LinearLayout, otherwise a ClassCastException is thrown here.
                                    val binding = ListItemSegmentNewBinding(
                                        view as LinearLayout, distance, duration, icon, lineBottom, lineTop,
                                        place, type
                                    )
                                    return SegmentViewHolder(binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the fully qualified name, such as package:id/place, which makes
        // the failing view identifiable in the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Holds the binding, so onBindViewHolder reaches the child views without further lookups.
     */
    inner class SegmentViewHolder(val binding: ListItemSegmentNewBinding) : RecyclerView.ViewHolder(binding.root)
}
