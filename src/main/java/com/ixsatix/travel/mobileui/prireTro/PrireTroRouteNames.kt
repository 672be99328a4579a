package com.ixsatix.travel.mobileui.prireTro

import app.events.BusEvent
import app.transport.PublicTransportApplicationModel
import app.transport.lowestPrice

// Names the ground-transport screen uses for members of other classes.

/** The price routes are compared by (the route's lowest price). */
internal fun PublicTransportApplicationModel.comparablePrice(): Double = lowestPrice

/** The bus events the screen posts (BusEvent under the screen's names). */
internal object PrireTroBusEvent {
    object Status {
        val ThirdStatusEvent: BusEvent.StatusEvent = BusEvent.StatusEvent.ThirdStatusEvent
    }
}

/** Icon and colour of a means of transport. */
internal fun app.icons.VehicleIcons.forMode(mode: app.model.TransportMode) = iconAndColorForType(mode)

/** Display name of a means of transport. */
internal fun app.icons.VehicleLabels.forMode(context: android.content.Context, mode: app.model.TransportMode) = vehicleTypeLabel(context, mode)

/** Price summary of a route's or segment's price ranges. */
internal fun transport.mapping.PriceSummaryFactory.mapPrice(prices: List<PublicTransportApplicationModel.PriceRange>) = createPriceSummary(prices)

// Route and segment fields under the screen's names.
internal val PublicTransportApplicationModel.durationMinutes: Int?
    get() = durationInMinutes
internal val PublicTransportApplicationModel.price: List<PublicTransportApplicationModel.PriceRange>
    get() = priceRanges
internal val PublicTransportApplicationModel.distanceKm: Double?
    get() = distanceInKM
internal val PublicTransportApplicationModel.Segment.mode: app.model.TransportMode
    get() = vehicle
internal val PublicTransportApplicationModel.Segment.durationMinutes: Int
    get() = durationInMinutes
internal val PublicTransportApplicationModel.Segment.distanceKm: Double
    get() = distanceInKM
internal val PublicTransportApplicationModel.Segment.price: List<PublicTransportApplicationModel.PriceRange>
    get() = priceRanges
internal val PublicTransportApplicationModel.Segment.transferMinutes: Int?
    get() = transferDurationInMinutes
internal val PublicTransportApplicationModel.Segment.weeklyFrequency: Double?
    get() = frequency

/** Whether a segment is marked as recommended (the provider's preferred segment). */
internal val PublicTransportApplicationModel.Segment.recommended: Boolean?
    get() = isPreferred

/**
 * A route is bookable when one of its segments is: it has a price, is not walked and has a booking
 * website (the rule TransportOptionsFragment.isBookable applies to one segment).
 */
internal fun PublicTransportApplicationModel.isBookable(): Boolean = segments.any {
    it.priceRanges.isNotEmpty() && it.vehicle != app.model.TransportMode.FOOT && !it.website.isNullOrEmpty()
}

/** A duration in digits, with the given minutes abbreviation (the screen's name for durationNotation). */
internal fun app.icons.DateFormats.formatDuration(
    context: android.content.Context,
    duration: org.joda.time.Duration,
    includeSign: Boolean,
    @androidx.annotation.StringRes minutesAbbreviation: Int
) = durationNotation(context, duration, includeSign, includeSign, minutesAbbreviation)

/** The digits form of a duration notation. */
internal val app.icons.DateFormats.DurationNotation.text: String
    get() = regularNotation
