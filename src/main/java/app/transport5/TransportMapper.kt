/*
 * Converts a public-transport route model into the data layer's route, segment, position and price
 * objects. toRoute maps the route's own endpoints and prices, then passes each segment to
 * toSegment, which reuses the static toPrice and toPosition helpers. Only toSegment needs the
 * Android context, to turn a transport mode into a localized vehicle label. Missing names,
 * distances, durations, polylines and frequencies become "", "-" or zero rather than null.
 */
package app.transport5

import android.app.Application
import android.content.Context

import app.transport.PublicTransportApplicationModel as PublicTransportModel
import app.model.TransportMode

import com.emburse.allianz.travel.R
import com.ixsatix.travel.data.transport.models.Link
import com.ixsatix.travel.data.transport.models.TransportKind
import com.ixsatix.travel.data.transport.models.TransportPosition
import com.ixsatix.travel.data.transport.models.TransportPrice
import com.ixsatix.travel.data.transport.models.TransportRoute
import com.ixsatix.travel.data.transport.models.TransportSegment
import com.ixsatix.travel.data.transport.models.TransportVehicle

class TransportMapper(context: Application) {

    /**
     * Stored as a plain Context, and read only by toSegment through getString.
     */
    val context: Context = context

    companion object {

        @JvmStatic
        fun toPrice(from: PublicTransportModel.PriceRange): TransportPrice {
            return TransportPrice(
                name = from.name ?: "-",
                totalPrice = from.price,
                currency = from.currency,
                minPrice = from.minPrice,
                maxPrice = from.maxPrice,
                bookingProvider = null,
                bookingLink = null,
                data = from.data
            )
        }

        /**
         * The name is passed through unchanged. The nested coordinate is split into separate
         * latitude and longitude fields.
         */
        @JvmStatic
        fun toPosition(from: PublicTransportModel.Position): TransportPosition {
            return TransportPosition(
                name = from.name,
                latitude = from.coordinate.latitude,
                longitude = from.coordinate.longitude
            )
        }
    }

    fun toSegment(from: PublicTransportModel.Segment): TransportSegment {
        // The when is used as an expression over TransportMode with no else branch, so it must
        // list every mode. A mode added later will not compile until it gets a branch here.
        val vehicle = when(from.vehicle){
            TransportMode.UNKNOWN -> TransportVehicle(context.getString(R.string.unknown), TransportKind.UNKNOWN)
            TransportMode.PLANE -> TransportVehicle(context.getString(R.string.plane), TransportKind.PLANE)
            TransportMode.HELICOPTER -> TransportVehicle(context.getString(R.string.helicopter), TransportKind.HELICOPTER)
            TransportMode.CAR -> TransportVehicle(context.getString(R.string.car), TransportKind.CAR)
            TransportMode.BUS -> TransportVehicle(context.getString(R.string.bus), TransportKind.BUS)
            TransportMode.TAXI -> TransportVehicle(context.getString(R.string.taxi), TransportKind.TAXI)
            TransportMode.TRAIN -> TransportVehicle(context.getString(R.string.train), TransportKind.TRAIN)
            TransportMode.FERRY -> TransportVehicle(context.getString(R.string.ferry), TransportKind.FERRY)
            TransportMode.FOOT -> TransportVehicle(context.getString(R.string.walk), TransportKind.FOOT)
            TransportMode.ANIMAL -> TransportVehicle(context.getString(R.string.animal), TransportKind.ANIMAL)
            // These two labels are fixed literals rather than string resources, so they read the
            // same in every locale.
            TransportMode.BICYCLE -> TransportVehicle("bike", TransportKind.BICYCLE)
            TransportMode.UBER -> TransportVehicle("uber", TransportKind.UBER)
            TransportMode.RIDESHARE -> TransportVehicle(context.getString(R.string.rideshare), TransportKind.RIDESHARE)
            TransportMode.SHUTTLE -> TransportVehicle(context.getString(R.string.shuttle), TransportKind.SHUTTLE)
            TransportMode.TOWNCAR -> TransportVehicle(context.getString(R.string.towncar), TransportKind.TOWNCAR)
            TransportMode.TRAM -> TransportVehicle(context.getString(R.string.tram), TransportKind.TRAM)
            TransportMode.CABLECAR -> TransportVehicle(context.getString(R.string.cablecar), TransportKind.CABLECAR)
            TransportMode.SUBWAY -> TransportVehicle(context.getString(R.string.subway), TransportKind.SUBWAY)
        }
        // The identifier is always empty. A null polyline becomes "", and a null frequency becomes
        // 0.0. A website string such as a URL is wrapped as Link(null, website), and a null
        // website leaves link null.
        return TransportSegment(
            identifier = "",
            vehicle = vehicle,
            from = toPosition(from.from),
            to = toPosition(from.to),
            distanceInKM = from.distanceInKM,
            durationInMinutes = from.durationInMinutes,
            priceRanges = from.priceRanges.map {toPrice(it)},
            polyline = from.polyline ?: "",
            frequency = from.frequency ?: 0.0,
            agency = from.agency,
            lineName = from.lineName,
            link = from.website?.let { link -> Link(null, link) }
        )
    }

    /**
     * A null name gives an empty identifier. An integer duration of 45 becomes 45.0, and a null
     * duration or distance becomes 0.0. Segments keep their original order because map preserves
     * it.
     */
    fun toRoute(from: PublicTransportModel): TransportRoute {
        return TransportRoute(
            identifier = from.name ?: "",
            from = toPosition(from.from),
            to = toPosition(from.to),
            distanceInKM = from.distanceInKM ?: 0.0,
            durationInMinutes = from.durationInMinutes?.toDouble() ?: 0.0,
            priceRanges = from.priceRanges.map {toPrice(it)},
            segments = from.segments.map {toSegment(it)}
        )
    }

}
