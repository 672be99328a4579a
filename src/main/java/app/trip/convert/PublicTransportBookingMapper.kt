/*
 * Converts a booked public-transport route response into enterprise models for a trip timeline.
 * createBookedModel first checks the route's id, times and removable flag and parses dates through
 * the injected DateTimeParser. It then calls toPublicTransportModel, which builds the route
 * endpoints, price ranges and per-segment details. A missing required field raises
 * IllegalArgumentException, and createBookedModel catches that along with any other Exception and
 * returns null.
 */
package app.trip.convert

import booking.carrental.TransportRouteResponse
import com.ixsatix.travel.enterprise.model.BookedPublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.model.VehicleEnterpriseType
import javax.inject.Inject

class PublicTransportBookingMapper @Inject constructor(
  private val dateTimeParser: DateTimeParser
) {


  /**
   * Returns null instead of throwing when the response lacks id, dateTimeStart, dateTimeEnd or
   * isRemovable, or any field that toPublicTransportModel requires. It also returns null when
   * either required timestamp fails to parse. The original start and end strings are optional:
   * null or malformed values become null dates rather than failing the whole booking.
   */
  fun createBookedModel(
    tripModel: TransportRouteResponse,
    timelineItemId: String,
    timelineItemType: String?,
    orderIndex: Int,
    segmentIndex: Int,
    originalDateTimeStart: String?,
    originalDateTimeEnd: String?
  ): BookedPublicTransportEnterpriseModel? {

    try {
      val id = tripModel.id ?: throw IllegalArgumentException("id can't be null")
      val dateTimeStart = tripModel.dateTimeStart ?: throw IllegalArgumentException("dateTimeStart can't be null")
      val dateTimeEnd = tripModel.dateTimeEnd ?: throw IllegalArgumentException("dateTimeEnd can't be null")
      val removable = tripModel.isRemovable ?: throw IllegalArgumentException("isRemovable can't be null")
      // The model's dateTimeStart and dateTimeEnd receive these optional original times, while the
      // response's own times go into parsedDateTimeStart and parsedDateTimeEnd below.
      val requiredDateTimeStart = dateTimeParser.parseOptionalDateTime(originalDateTimeStart)
      val requiredDateTimeEnd = dateTimeParser.parseOptionalDateTime(originalDateTimeEnd)
      val bookingId = tripModel.bookingId
      // parseRequiredDateTime throws on malformed text, and the catch below turns that into a null
      // booking.
      val parsedDateTimeStart = dateTimeParser.parseRequiredDateTime(dateTimeStart)
      val parsedDateTimeEnd = dateTimeParser.parseRequiredDateTime(dateTimeEnd)

      val transportModel = toPublicTransportModel(tripModel)

      return BookedPublicTransportEnterpriseModel(
        id = id,
        timelineItemId = timelineItemId,
        timelineItemType = timelineItemType,
        orderIndex = orderIndex,
        segmentIndex = segmentIndex,
        dateTimeStart = requiredDateTimeStart,
        dateTimeEnd = requiredDateTimeEnd,
        bookingId = bookingId,
        parsedDateTimeStart = parsedDateTimeStart,
        parsedDateTimeEnd = parsedDateTimeEnd,
        removable = removable,
        transportModel = transportModel
      )
    } catch (e: Exception) {
      // Every exception from the steps above ends here, so the caller learns only that the booking
      // could not be mapped, not which field was at fault.
      return null
    }
  }

  /**
   * Unlike createBookedModel, this method throws IllegalArgumentException when data, prices,
   * segments or either endpoint is null, or when any required field of a non-null price or segment
   * is null. Null entries inside the price and segment lists are skipped instead of failing.
   */
  fun toPublicTransportModel(routeModel: TransportRouteResponse): PublicTransportEnterpriseModel {
    val data = routeModel.data ?: throw IllegalArgumentException("data can't be null")

    val pricesModel = data.prices ?: throw IllegalArgumentException("pricerange can't be null")

    val segmentsModel = data.segments ?: throw IllegalArgumentException("segments can't be null")

    val name = data.name

    val startPositionModel = data.startPosition
    // A null startPosition fails here through the safe call, and the check lets Kotlin smart-cast
    // startPositionModel to non-null for the next two lines.
    val startName = startPositionModel?.name ?: throw IllegalArgumentException("name can't be null")
    val startLatitude = startPositionModel.latitude ?: throw IllegalArgumentException("latitude can't be null")
    val startLongitude = startPositionModel.longitude ?: throw IllegalArgumentException("longitude can't be null")
    val from = PublicTransportEnterpriseModel.Position(
      name = startName,
      coordinate = CoordinateEnterpriseModel(startLatitude.toDouble(), startLongitude.toDouble())
    )

    val endPositionModel = data.endPosition
    val endName = endPositionModel?.name ?: throw IllegalArgumentException("name can't be null")
    val endLatitude = endPositionModel.latitude ?: throw IllegalArgumentException("latitude can't be null")
    val endLongitude = endPositionModel.longitude ?: throw IllegalArgumentException("longitude can't be null")
    val to = PublicTransportEnterpriseModel.Position(
      name = endName,
      coordinate = CoordinateEnterpriseModel(endLatitude.toDouble(), endLongitude.toDouble())
    )

    // mapNotNull drops a null entry, but a non-null entry missing currency or price throws and
    // aborts the whole conversion. Segment prices below are handled differently: bad entries there
    // are silently filtered out.
    val prices = pricesModel.mapNotNull { price ->
      price?.let {
        PublicTransportEnterpriseModel.PriceRange(
          currency = it.currency ?: throw IllegalArgumentException("currency can't be null"),
          price = it.price?.toInt()?.toDouble() ?: throw IllegalArgumentException("price can't be null"),
          name = it.name,
          maxPrice = it.maxPrice?.toDouble(),
          minPrice = it.minPrice?.toDouble(),
          data = null
        )
      }
    }

    // Each non-null segment needs a vehicle, both positions, a duration and a distance. A missing
    // one throws and fails the entire route, not just that segment.
    val segments = segmentsModel.mapNotNull { segment ->
      segment?.let {
        val vehicle = segment.vehicle ?: throw IllegalArgumentException("vehicle can't be null")
        val startPosition = segment.startPosition ?: throw IllegalArgumentException("startPosition can't be null")
        val endPosition = segment.endPosition ?: throw IllegalArgumentException("endPosition can't be null")
        val duration = segment.duration?.toInt() ?: throw IllegalArgumentException("duration can't be null")
        val distance = segment.distance?.toDouble() ?: throw IllegalArgumentException("distance can't be null")

        // Matching works on the lowercased kind. A null kind or any unlisted value maps to
        // UNKNOWN, so "Bus" gives BUS and "metro" gives UNKNOWN.
        val type = when (vehicle.kind?.lowercase()) {
          "towncar" -> VehicleEnterpriseType.TOWNCAR
          "rideshare" -> VehicleEnterpriseType.RIDESHARE
          "car" -> VehicleEnterpriseType.CAR
          "shuttle" -> VehicleEnterpriseType.SHUTTLE
          "taxi" -> VehicleEnterpriseType.TAXI
          "uber" -> VehicleEnterpriseType.UBER
          "bicycle" -> VehicleEnterpriseType.BICYCLE
          "train" -> VehicleEnterpriseType.TRAIN
          "helicopter" -> VehicleEnterpriseType.HELICOPTER
          "subway" -> VehicleEnterpriseType.SUBWAY
          "ferry" -> VehicleEnterpriseType.FERRY
          "tram" -> VehicleEnterpriseType.TRAM
          "bus" -> VehicleEnterpriseType.BUS
          "foot" -> VehicleEnterpriseType.FOOT
          "plane" -> VehicleEnterpriseType.PLANE
          "cablecar" -> VehicleEnterpriseType.CABLECAR
          "animal" -> VehicleEnterpriseType.ANIMAL
          else -> VehicleEnterpriseType.UNKNOWN
        }

        val startName = startPosition.name ?: throw IllegalArgumentException("name can't be null")
        val startPosLatitude = startPosition.latitude ?: throw IllegalArgumentException("latitude can't be null")
        val startPosLongitude = startPosition.longitude ?: throw IllegalArgumentException("longitude can't be null")
        val from = PublicTransportEnterpriseModel.Position(
          name = startName,
          coordinate = CoordinateEnterpriseModel(startPosLatitude.toDouble(), startPosLongitude.toDouble())
        )

        val endName = endPosition.name ?: throw IllegalArgumentException("name can't be null")
        val endPosLatitude = endPosition.latitude ?: throw IllegalArgumentException("latitude can't be null")
        val endPosLongitude = endPosition.longitude ?: throw IllegalArgumentException("longitude can't be null")
        val to = PublicTransportEnterpriseModel.Position(
          name = endName,
          coordinate = CoordinateEnterpriseModel(endPosLatitude.toDouble(), endPosLongitude.toDouble())
        )

        // Segment prices are filtered, not validated: an entry with a null price or currency is
        // dropped, and a null list becomes empty, so a bad segment price never fails the route.
        val segmentPrices = segment.prices?.mapNotNull { segPrice ->
          if (segPrice != null && segPrice.price != null && segPrice.currency != null)
            PublicTransportEnterpriseModel.PriceRange(
              currency = segPrice.currency,
              price = segPrice.price.toInt().toDouble(),
              name = segPrice.name,
              maxPrice = segPrice.maxPrice?.toDouble(),
              minPrice = segPrice.minPrice?.toDouble(),
              data = null
            ) else null
        } ?: listOf()

        val agency = segment.agency
        val polyline = segment.polyLine
        val lineName = segment.lineName
        val frequency = segment.frequency?.toDouble()
        // Only the website's url is kept, and a null website gives a null link.
        val linkUrl = segment.website?.url
        val isPreferred = segment.preferred

        // The bare null after distanceInKM is allowed among named arguments only because it sits
        // at that parameter's own position, so reordering these arguments breaks compilation.
        PublicTransportEnterpriseModel.Segment(
          vehicle = type,
          from = from,
          to = to,
          durationInMinutes = duration,
          distanceInKM = distance,
          null,
          priceRanges = segmentPrices,
          agency = agency,
          polyline = polyline,
          lineName = lineName,
          frequency = frequency,
          website = linkUrl,
          isPreferred = isPreferred
        )
      }
    }

    // Route duration and distance pass straight from data without the null checks applied to
    // segments. The trailing positional null must stay the eighth argument for the same reason as
    // in Segment.
    return PublicTransportEnterpriseModel(
      name = name,
      from = from,
      to = to,
      priceRanges = prices,
      segments = segments,
      durationInMinutes = data.duration,
      distanceInKM = data.distance,
      null
    )
  }


}
