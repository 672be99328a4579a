/*
 * Renders public transport routes as cards. Each card shows up to four overlapping vehicle icons,
 * a type label, a price or distance, and a duration. Each bind logs a timeline-shown analytics
 * event and attaches a RouteClickListener. That listener reads this adapter's analyticsRepo,
 * listener and suggestionId, so those public members are shared with the click path.
 * onCreateViewHolder builds the binding by hand and throws if a required child view is missing.
 * onBindViewHolder clears and refills the icon row each time, because holders are recycled.
 */
package app.lanbelia

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.analytics3.AnalyticsTracker
import app.binding.TransportSuggestionBinding
import app.extensions.getLocale
import app.icons.DurationFormatter
import app.icons.IconDrawableFactory
import app.icons.VehicleIcons
import app.icons.VehicleLabels
import app.timeline4.TimelineEvent
import app.transaction.save.ViewInflater
import app.cards.HorizontalListViewHolder.ListCallbacks
import app.util2.DensityUtils
import com.emburse.allianz.travel.R
import java.text.DecimalFormat
import java.util.Currency
import app.lanbelia.TransportSliceCategories
import timeline.TransportSuggestionViewModel.PublicTransport

class TransportSuggestionAdapter(
    private val context: Context,
    private val routes: List<PublicTransport>,
    val suggestionId: String,
    val analyticsRepo: AnalyticsTracker
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Optional callbacks for taps. RouteClickListener checks this for null before forwarding, so
     * leaving it unset only drops the click callback, and the analytics event is still sent.
     */
    var listener: ListCallbacks? = null

    inner class RouteViewHolder(val binding: TransportSuggestionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val routeHolder = holder as RouteViewHolder
        val binding = routeHolder.binding
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        /**
         * A recycled holder still holds icons from its previous route, so the row is emptied
         * before new icons are appended below.
         */
        binding.segmentIconsContainer.removeAllViews()

        val route = routes[position]

        val analyticsModel = route.analyticsModel
        /**
         * This is sent on every bind, not once per route, so a card that is scrolled back into
         * view and rebound reports again.
         */
        analyticsRepo.onResultReceived(
            TimelineEvent.ActionableEvent.TimelineShown(
                    analyticsModel.timelineItemType,
                    analyticsModel.isUpcoming
            )
        )

        /**
         * A new listener object is made per bind and captures this route and position, so a
         * recycled card reports the item it currently shows.
         */
        binding.card.setOnClickListener(RouteClickListener(this, route, position))
        binding.card.contentDescription = route.accessibilityContentDescription
        /**
         * Resets the backgrounds of the three text views to transparent on each bind, whatever the
         * holder showed before.
         */
        binding.transportPrice.setBackgroundResource(R.color.transparent)
        binding.transportTime.setBackgroundResource(R.color.transparent)
        binding.transportType.setBackgroundResource(R.color.transparent)

        val vehicleTypes = route.vehicleTypes
        /**
         * More than one vehicle type gets the generic public-transport label, and a single type
         * gets its own label. first() throws on an empty list, so every route needs at least one
         * vehicle type.
         */
        binding.transportType.text = when {
            vehicleTypes.size > 1 -> context.getString(R.string.PublicTransport)
            else -> VehicleLabels.kindLabel(context, vehicleTypes.first())
        }

        /**
         * At most four slots are filled. With five or more types, the fourth slot becomes a "+N"
         * circle, where N = size - 3 counts the types not drawn as icons. For example, with 6
         * types, icons 1 to 3 appear and the fourth slot reads "+3". With exactly 4 types, all
         * four are drawn as icons.
         */
        vehicleTypes.take(4).forEachIndexed { index, vehicleType ->
            val view: View = when {
                index == 3 && vehicleTypes.size > 4 -> {
                    layoutInflater.inflate(R.layout.plus_circle, null).apply {
                        val labelColor = context.resources.getColor(R.color.grey, null)
                        val drawable =
                            IconDrawableFactory.createWhiteCircleIconFromResource(
                                context,
                                    R.drawable.others_25_5,
                                labelColor,
                                IconDrawableFactory.IconSize.SMALLMEDIUM)

                        findViewById<ImageView>(R.id.imageView).apply {
                            setImageDrawable(drawable)
                        }
                        findViewById<TextView>(R.id.textView).apply {
                            val diff = vehicleTypes.size - 3
                            setTextAppearance(R.style.FontTypeT2)
                            text = StringBuilder("+$diff")
                        }
                        width
                    }
                }
                else -> {
                    // Maps each vehicle type one-to-one onto the icon category that VehicleIcons
                    // draws. This when is an expression with no else branch, so a new vehicle type
                    // needs its own branch here.
                    val category = when (vehicleType) {
                        PublicTransport.VehicleType.FOOT -> TransportSliceCategories.Transport.Foot
                        PublicTransport.VehicleType.PLANE -> TransportSliceCategories.Transport.Plane
                        PublicTransport.VehicleType.FERRY -> TransportSliceCategories.Transport.Ferry
                        PublicTransport.VehicleType.CAR -> TransportSliceCategories.Transport.Car
                        PublicTransport.VehicleType.TAXI -> TransportSliceCategories.Transport.Taxi
                        PublicTransport.VehicleType.BUS -> TransportSliceCategories.Transport.Bus
                        PublicTransport.VehicleType.SUBWAY -> TransportSliceCategories.Transport.Subway
                        PublicTransport.VehicleType.BICYCLE -> TransportSliceCategories.Transport.Bicycle
                        PublicTransport.VehicleType.HELICOPTER -> TransportSliceCategories.Transport.Helicopter
                        PublicTransport.VehicleType.TRAIN -> TransportSliceCategories.Transport.Train
                        PublicTransport.VehicleType.ANIMAL -> TransportSliceCategories.Transport.Animal
                        PublicTransport.VehicleType.CABLECAR -> TransportSliceCategories.Transport.CableCar
                        PublicTransport.VehicleType.TRAM -> TransportSliceCategories.Transport.Tram
                        PublicTransport.VehicleType.TOWNCAR -> TransportSliceCategories.Transport.Towncar
                        PublicTransport.VehicleType.SHUTTLE -> TransportSliceCategories.Transport.Shuttle
                        PublicTransport.VehicleType.RIDESHARE -> TransportSliceCategories.Transport.Rideshare
                        PublicTransport.VehicleType.UBER -> TransportSliceCategories.Transport.Uber
                        PublicTransport.VehicleType.UNKNOWN -> TransportSliceCategories.Transport.Unknown
                    }
                    val drawable = VehicleIcons.createVehicleDrawable(context, category, IconDrawableFactory.IconSize.SMALLMEDIUM)
                    ImageView(context).apply {
                        setImageDrawable(drawable)
                    }
                }
            }
            // Every icon after the first gets a negative left margin of 8dp, converted to pixels,
            // so it overlaps the one before it. The first icon keeps its default layout params.
            val marginParams = (DensityUtils.dpToPx(context, 8f) * -1).toInt()
            if (index > 0) {
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                params.setMargins(marginParams, 0, 0, 0)
                view.layoutParams = params
            }
            binding.segmentIconsContainer.addView(view)
        }

        val priceString = StringBuilder()
        var currency = route.currencyCode
        val price = route.price
        val minPrice = route.minPrice
        val maxPrice = route.maxPrice

        /**
         * A price can be shown only when there is a currency plus either a single price or both
         * bounds. Otherwise the card shows the route's distance, if one is known.
         */
        if (currency == null || (price == null && (minPrice == null || maxPrice == null))) {
            // We do not have price information for this route, check for distance
            val distanceInKM = route.distanceInKM
            if (distanceInKM != null) {
                val decimalFormat = DecimalFormat()
                // Distance keeps at most one decimal, e.g. 12.345 is formatted as "12.3" and then
                // followed by the km string.
                decimalFormat.maximumFractionDigits = 1
                var timeUnits = context.getString(R.string.km)
                // The ISO3 country of the context's locale picks the unit. USA or MMR, compared
                // ignoring case, switches to miles by dividing by 1.609344 km per mile, so
                // 16.09344 km shows as 10 miles.
                val countryCode = context.getLocale().isO3Country
                var distance = distanceInKM
                if (countryCode.equals("usa", true) || countryCode.equals("mmr", true)) {
                    distance /= 1.609344
                    timeUnits = context.getString(R.string.miles)
                }
                priceString.append("${decimalFormat.format(distance)}")
                priceString.append(timeUnits)
                binding.transportPrice.text = priceString
            }
        } else {
            try {
                // Turns the code into its symbol, e.g. "EUR" into "€". An unknown code makes
                // getInstance throw, and the raw code is then kept as the prefix.
                currency = Currency.getInstance(currency).symbol
            } catch (ignore: java.lang.Exception) {
            } // when currency is not listed we keep the usual string definition (e.g. "Rp")
            var priceRange = "-"
            // Inside this branch the first clause always holds. So "-" is shown only when price is
            // 0.0 and minPrice or maxPrice is also 0.0. For example, price 0.0 with bounds 5 and
            // 10 still shows "€5-€15" style output, here "€5-€10".
            if ((price != null || (minPrice != null && maxPrice != null)) &&
                (price != 0.0 || (minPrice != 0.0 && maxPrice != 0.0))) {
                val decimalFormat = DecimalFormat()
                // Prices are rounded to whole units, e.g. 12.6 is shown as 13.
                decimalFormat.maximumFractionDigits = 0
                // Equal bounds, or a missing bound, show one value with price preferred, e.g.
                // "€12"; otherwise a range like "€10-€15".
                if (minPrice == null || maxPrice == null || minPrice == maxPrice) {
                    priceRange = "$currency${decimalFormat.format(price ?: minPrice)}"
                } else {
                    priceRange = "$currency${decimalFormat.format(minPrice)}-$currency${decimalFormat.format(maxPrice)}"
                }
            }
            priceString.append(priceRange)
            binding.transportPrice.text = priceString
        }

        /**
         * A null duration leaves transportTime untouched in this bind. Otherwise DurationFormatter
         * turns the minutes into the hours-and-minutes text.
         */
        val durationInMinutes = route.durationInMinutes
        if (durationInMinutes != null) {
            binding.transportTime.text = DurationFormatter.formatMinutesAsHoursAndMinutes(durationInMinutes, context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = ViewInflater.inflate(
            parent,
            "parent",
            R.layout.list_item_transport_suggestion,
            parent,
            false
        )
        // The item layout's root must be a RelativeLayout. It is passed to the binding twice
        // below, as both the root and the card.
        val rootLayout = itemView as RelativeLayout
        // Children are looked up in a fixed order, and missingId is updated before each lookup.
        // The thrown message therefore names the first required view that is absent.
        var missingId = R.id.segmentIconsContainer
        val segmentIconsContainer = ViewBindings.findChildViewById<LinearLayout>(itemView, R.id.segmentIconsContainer)
        if (segmentIconsContainer != null) {
            missingId = R.id.transportPrice
            val transportPrice = ViewBindings.findChildViewById<TextView>(itemView, R.id.transportPrice)
            if (transportPrice != null) {
                missingId = R.id.transportTime
                val transportTime = ViewBindings.findChildViewById<TextView>(itemView, R.id.transportTime)
                if (transportTime != null) {
                    missingId = R.id.transportType
                    val transportType = ViewBindings.findChildViewById<TextView>(itemView, R.id.transportType)
                    if (transportType != null) {
                        return RouteViewHolder(
                            TransportSuggestionBinding(
                                rootLayout,
                                rootLayout,
                                segmentIconsContainer,
                                transportPrice,
                                transportTime,
                                transportType
                            )
                        )
                    }
                }
            }
        }
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getItemCount(): Int = routes.size
}
