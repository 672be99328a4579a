package app.transport5

import com.ixsatix.travel.data.transport.models.Link
import com.ixsatix.travel.data.transport.models.TransportPosition
import com.ixsatix.travel.data.transport.models.TransportPrice
import com.ixsatix.travel.data.transport.models.TransportRoute
import com.ixsatix.travel.data.transport.models.TransportSegment
import com.ixsatix.travel.data.transport.models.TransportVehicle

// TransportMapper builds the transport models with named arguments whose names were scrambled
// against the real constructors; these factories take the caller's names and pass the values
// positionally (same order) to the constructors.

/** TransportPrice(name, price, currency, minPrice, maxPrice, nativePrice, nativeCurreny, data). */
internal fun TransportPrice(
    name: String,
    totalPrice: Double?,
    currency: String?,
    minPrice: Double?,
    maxPrice: Double?,
    bookingProvider: Double?,
    bookingLink: String?,
    data: String?,
): TransportPrice = TransportPrice(name, totalPrice, currency, minPrice, maxPrice, bookingProvider, bookingLink, data)

/** TransportSegment(name, vehicle, startPosition, endPosition, distance, duration, prices, polyLine, frequency, agency, lineName, website). */
internal fun TransportSegment(
    identifier: String,
    vehicle: TransportVehicle,
    from: TransportPosition,
    to: TransportPosition,
    distanceInKM: Double,
    durationInMinutes: Number,
    priceRanges: List<TransportPrice>,
    polyline: String,
    frequency: Double,
    agency: String?,
    lineName: String?,
    link: Link?,
): TransportSegment = TransportSegment(identifier, vehicle, from, to, distanceInKM, durationInMinutes.toDouble(), priceRanges, polyline, frequency, agency, lineName, link)

/** TransportRoute(name, startPosition, endPosition, distance, duration, prices, segments). */
internal fun TransportRoute(
    identifier: String,
    from: TransportPosition,
    to: TransportPosition,
    distanceInKM: Double,
    durationInMinutes: Double,
    priceRanges: List<TransportPrice>,
    segments: List<TransportSegment>,
): TransportRoute = TransportRoute(identifier, from, to, distanceInKM, durationInMinutes, priceRanges, segments)
