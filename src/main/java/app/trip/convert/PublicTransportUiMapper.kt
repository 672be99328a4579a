/*
 * Turns a PublicTransportEnterpriseModel back into the request-side PrireTroRoute shape, copying
 * the route and each of its segments field by field. It reuses toUiPlace and toUiPriceRange for
 * every position and price. Nothing is validated or dropped, so list sizes and nulls carry
 * straight through.
 */
package app.trip.convert

import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import javax.inject.Inject
import requests.ManualTimelineRequest
import strings.capitalizeFirst

class PublicTransportUiMapper @Inject constructor() {


  fun toUiModel(enterpriseModel: PublicTransportEnterpriseModel): ManualTimelineRequest.TimelineData.PrireTroRoute {
    val prices = enterpriseModel.priceRanges.map { toUiPriceRange(it) }
    val segments = enterpriseModel.segments.map {
      // The kind is the lowercased enum name, which matches the strings
      // PublicTransportBookingMapper reads: TRAIN becomes "train" and maps back to TRAIN. The
      // display name is capitalizeFirst applied to that same lowercase text.
      ManualTimelineRequest.TimelineData.PrireTroRoute.TransportSegment(
        vehicle = ManualTimelineRequest.TimelineData.PrireTroRoute.TransportSegment.TransportVehicle(
          name = capitalizeFirst(it.vehicle.name.lowercase()),
          kind = it.vehicle.name.lowercase()
        ),
        endPosition = toUiPlace(it.to),
        startPosition = toUiPlace(it.from),
        duration = it.durationInMinutes,
        distance = it.distanceInKM,
        polyLine = it.polyline,
        frequency = it.frequency,
        prices = it.priceRanges.map { toUiPriceRange(it) },
        agency = it.agency,
        lineName = it.lineName,
        website = it.website?.let {
          // A null website stays null rather than becoming an empty Link.
          ManualTimelineRequest.TimelineData.PrireTroRoute.TransportSegment.Link(url = it)
        },
        preferred = it.isPreferred
      )
    }
    return ManualTimelineRequest.TimelineData.PrireTroRoute(
      name = enterpriseModel.name,
      endPosition = toUiPlace(enterpriseModel.to),
      startPosition = toUiPlace(enterpriseModel.from),
      duration = enterpriseModel.durationInMinutes,
      distance = enterpriseModel.distanceInKM,
      prices = prices,
      segments = segments
    )
  }

  fun toUiPlace(position: PublicTransportEnterpriseModel.Position): ManualTimelineRequest.TimelineData.PrireTroRoute.TransportPosition {
    return ManualTimelineRequest.TimelineData.PrireTroRoute.TransportPosition(
      name = position.name,
      latitude = position.coordinate.latitude,
      longitude = position.coordinate.longitude,
    )
  }

  /**
   * data is copied unchanged, and price ranges built by PublicTransportBookingMapper always carry
   * null here.
   */
  fun toUiPriceRange(price: PublicTransportEnterpriseModel.PriceRange): ManualTimelineRequest.TimelineData.PrireTroRoute.TransportPrice {
    return ManualTimelineRequest.TimelineData.PrireTroRoute.TransportPrice(
      name = price.name,
      price = price.price,
      currency = price.currency,
      minPrice = price.minPrice,
      maxPrice = price.maxPrice,
      data = price.data
    )
  }
}
