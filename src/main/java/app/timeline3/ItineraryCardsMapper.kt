/*
 * Turns a public-transport suggestion into one TransportSuggestionViewModel. The card lists each
 * transport option with its vehicle types and a description that names the vehicle, then the price
 * or distance, then the duration, and it holds a show-all action between the item's from and to
 * coordinates. Descriptions are assembled from localized resources, the device locale and
 * java.util.Currency. Coordinates pass through the field-injected coordinateMapper, which must be
 * set before building. A null option list yields an empty list instead of a card.
 */
package app.timeline3

import android.content.Context
import app.extensions.getLocale
import app.icons.DurationFormatter
import app.icons.VehicleLabels
import app.ixrelix.IxreLixModel
import app.ixrelix.TimelineItemType.TransportSuggestionTimelineItemType
import app.trip.timeline.TimelineItemPublicTransportSuggestionPresentationModel
import app.trip.timeline.TimelineItemPublicTransportSuggestionPresentationModel.PublicTransport.PublicTransportOptionVehicleType
import app.trip.timeline.TimelineItem
import app.timeline2.TripTimeWindow
import com.emburse.allianz.travel.R
import timeline.TimelineSliceViewModel
import timeline.TransportSuggestionViewModel
import timeline.TransportSuggestionViewModel.ActionShowAll
import timeline.TransportSuggestionViewModel.PublicTransport
import timeline.TransportSuggestionViewModel.PublicTransport.VehicleType
import mobileui.mapper.CoordinateMapper
import java.text.DecimalFormat
import java.util.Currency
import javax.inject.Inject

class ItineraryCardsMapper @Inject constructor(
    private val context: Context
) {
    /**
     * Field-injected after construction. It is read for the from and to coordinates of every
     * non-null suggestion, so building before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var coordinateMapper: CoordinateMapper

    /**
     * The let body runs only when transportOptions is non-null. An empty but non-null list still
     * produces one card with an empty transport list.
     */
    fun buildItineraryCards(item: TimelineItemPublicTransportSuggestionPresentationModel, timeFrames: Set<TripTimeWindow>, isUpcoming: Boolean): List<TimelineSliceViewModel> =
        item.transportOptions?.let { transportOptions ->
            val uid = TimelineItem.UidHelper.buildUid(item)
            val itineraryId = item.tripItemId
            // The card-level analytics uses an empty name, while each option below gets its own
            // IxreLixModel named after the option, or an empty name when the option's name is
            // null.
            val analytics = IxreLixModel(TransportSuggestionTimelineItemType(""), isUpcoming)

            val views = transportOptions.map {
                // Vehicle types are translated one constant at a time. Because this when is an
                // exhaustive expression without else, a new PublicTransportOptionVehicleType
                // constant stops compilation until a matching VehicleType branch is added.
                val vehicleTypes = it.vehicleTypes.map {
                    when (it) {
                        PublicTransportOptionVehicleType.UNKNOWN -> VehicleType.UNKNOWN
                        PublicTransportOptionVehicleType.PLANE -> VehicleType.PLANE
                        PublicTransportOptionVehicleType.HELICOPTER -> VehicleType.HELICOPTER
                        PublicTransportOptionVehicleType.CAR -> VehicleType.CAR
                        PublicTransportOptionVehicleType.BUS -> VehicleType.BUS
                        PublicTransportOptionVehicleType.TAXI -> VehicleType.TAXI
                        PublicTransportOptionVehicleType.RIDESHARE -> VehicleType.RIDESHARE
                        PublicTransportOptionVehicleType.SHUTTLE -> VehicleType.SHUTTLE
                        PublicTransportOptionVehicleType.TOWNCAR -> VehicleType.TOWNCAR
                        PublicTransportOptionVehicleType.TRAIN -> VehicleType.TRAIN
                        PublicTransportOptionVehicleType.TRAM -> VehicleType.TRAM
                        PublicTransportOptionVehicleType.CABLECAR -> VehicleType.CABLECAR
                        PublicTransportOptionVehicleType.SUBWAY -> VehicleType.SUBWAY
                        PublicTransportOptionVehicleType.FERRY -> VehicleType.FERRY
                        PublicTransportOptionVehicleType.FOOT -> VehicleType.FOOT
                        PublicTransportOptionVehicleType.ANIMAL -> VehicleType.ANIMAL
                        PublicTransportOptionVehicleType.BICYCLE -> VehicleType.BICYCLE
                        PublicTransportOptionVehicleType.UBER -> VehicleType.UBER
                    }
                }
                // hasChips carries the option's isPreferred flag, and the raw price, bounds,
                // duration and distance are passed alongside the description text.
                PublicTransport(
                    name = it.name,
                    vehicleTypes = vehicleTypes,
                    currency = it.currencyCode,
                    price = it.price,
                    minPrice = it.minPrice,
                    maxPrice = it.maxPrice,
                    minutes = it.durationInMinutes,
                    distance = it.distanceInKM,
                    hasChips = it.isPreferred,
                    analytics = IxreLixModel(TransportSuggestionTimelineItemType(it.name ?:""), isUpcoming),
                    description = buildString {
                        // Two or more vehicle types get the generic multi-segment label. Otherwise
                        // the first type's label is used, or the label for a null type when the
                        // vehicleTypes list is empty.
                        val vehicleType = if (vehicleTypes.size > 1) {
                            "${context.getString(R.string.PublicTransport)} ${context.getString(R.string.MultipleSegments)}"
                        } else VehicleLabels.getKindLabel(context, vehicleTypes.firstOrNull())

                        // With price data, the finished text reads as the vehicle label, the price
                        // part and the duration part, separated by commas. Without price data, the
                        // distance part takes the price part's place. With neither, nothing is
                        // added between the label and the duration.
                        append(vehicleType)

                        val currency = it.currencyCode
                        // Price text needs a currency code, a price and both bounds.
                        // Without them the distance is shown instead.
                        if (currency != null
                            && it.price != null && it.minPrice != null && it.maxPrice != null) {
                            // Price text is only formatted when price, minPrice and maxPrice are
                            // all non-null. Otherwise no price is appended.
                            val price = if (it.price != null && it.minPrice != null && it.maxPrice != null) {
                                // A price is dropped only when price is NaN and at least one bound
                                // is also NaN. A NaN price with two real bounds still goes on to
                                // formatting, as does a real price with a NaN bound.
                                if (it.price.isNaN() && (it.minPrice.isNaN() || it.maxPrice.isNaN())) null else {
                                    // Prices are rounded to whole units by DecimalFormat with its
                                    // default HALF_EVEN rounding and the default locale's
                                    // grouping, so 42.5 becomes 42 and 43.5 becomes 44.
                                    val formatter = DecimalFormat().apply { maximumFractionDigits = 0 }
                                    // Currency.getInstance throws IllegalArgumentException for a
                                    // code that is not an ISO 4217 code. That case falls back to
                                    // an empty name, so the text ends without a currency name.
                                    // displayName is localized for the default locale, so EUR
                                    // gives Euro in English.
                                    val currencyCode = try {
                                        Currency.getInstance(currency).displayName
                                    } catch (e: IllegalArgumentException) {
                                        ""
                                    }
                                    // Equal bounds show the single price. Otherwise the text is a
                                    // range of the two bounds and the price value itself is not
                                    // shown; for example, min 30 and max 45 give the Between
                                    // string, 30, the and string, 45, then the currency name.
                                    if (it.minPrice == it.maxPrice) "${formatter.format(it.price)} $currencyCode"
                                    else
                                        "${context.getString(R.string.Between)} ${formatter.format(it.minPrice)} ${context.getString(R.string.and)} ${formatter.format(it.maxPrice)} $currencyCode"
                                }
                            } else {
                                null
                            }
                            if (price != null) {
                                append(", ${context.getString(R.string.Price)} $price")
                            }
                        } else {
                            // display the distance instead
                            it.distanceInKM?.let{
                                km ->
                                val formatter = DecimalFormat().apply { maximumFractionDigits = 1 }
                                val locale = getLocale(context)
                                var distance = km
                                var unit: String
                                // Only locales whose ISO 3166 alpha-3 country code is USA or MMR
                                // switch to miles. For example, 10 km becomes 10 / 1.609344 =
                                // 6.21, printed as 6.2 with one fraction digit and the miles
                                // string. Everywhere else it stays 10 with the km string.
                                if (locale.isO3Country.equals("usa", ignoreCase = true)
                                    || locale.isO3Country.equals("mmr", ignoreCase = true)) {
                                    distance = km / 1.609344 // km to miles conversion
                                    unit = context.getString(R.string.miles)
                                } else {
                                    unit = context.getString(R.string.km)
                                }
                                append(", ${context.getString(R.string.Distance)} ${formatter.format(distance)} $unit")
                            }
                        }

                        // The duration part is always appended, and it falls back to the Unknown
                        // string when durationInMinutes is null.
                        append(", ${context.getString(R.string.Duration)} ")

                        val duration = it.durationInMinutes
                        val formattedDuration = if (duration != null) {
                            DurationFormatter.formatMinutesAsHoursAndMinutes(duration, context)
                        } else {
                            context.getString(R.string.Unknown)
                        }
                        append(formattedDuration)
                    }
                )
            }

            // Mapped once here and used only for the show-all action's starting point.
            val fromViewModel = coordinateMapper.toViewModel(item.fromCoordinate)

            buildList {
                // When options exist, the result always holds exactly this one card.
                add(
                    TransportSuggestionViewModel(
                        uid = uid,
                        itineraryId = itineraryId,
                        analytics = analytics,
                        transport = views,
                        actionShowAll = ActionShowAll(
                            fromCoordinate = fromViewModel,
                            fromName = item.fromName,
                            toCoordinate = coordinateMapper.toViewModel(item.toCoordinate),
                            toName = item.toName,
                            tripItemId = item.tripItemId,
                            date = item.startDateTime
                        )
                    )
                )
            }
        } ?: emptyList()
}

/** One option under this file's names, in the constructor's order (hasChips = preferred option). */
private fun PublicTransport(
    name: String?,
    vehicleTypes: List<VehicleType>,
    currency: String?,
    price: Double?,
    minPrice: Double?,
    maxPrice: Double?,
    minutes: Int?,
    distance: Double?,
    hasChips: Boolean,
    analytics: IxreLixModel,
    description: String
) = PublicTransport(name, vehicleTypes, currency, price, minPrice, maxPrice, minutes, distance, hasChips, analytics, description)

/** The suggestion card under this file's names, in the constructor's order. */
private fun TransportSuggestionViewModel(
    uid: String,
    itineraryId: String,
    analytics: IxreLixModel,
    transport: List<PublicTransport>,
    actionShowAll: ActionShowAll
) = TransportSuggestionViewModel(uid, itineraryId, analytics, transport, actionShowAll)

/** The show-all action under this file's names, in the constructor's order. */
private fun ActionShowAll(
    fromCoordinate: com.ixsatix.travel.mobileui.model.CoordinateViewModel,
    fromName: String?,
    toCoordinate: com.ixsatix.travel.mobileui.model.CoordinateViewModel,
    toName: String,
    tripItemId: String?,
    date: org.joda.time.DateTime
) = ActionShowAll(fromCoordinate, fromName, toCoordinate, toName, tripItemId, date)

/**
 * Adapts VehicleLabels.kindLabel to the name used in the description builder. A null vehicleType,
 * which an empty vehicleTypes list produces, is passed on unchanged.
 */
private fun VehicleLabels.getKindLabel(context: Context, vehicleType: VehicleType?) = kindLabel(context, vehicleType)

/**
 * Reads the locale through the Context extension getLocale. The distance text uses it to choose
 * between miles and kilometres.
 */
private fun getLocale(context: Context) = context.getLocale()
