package app.trip.convert

import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import javax.inject.Inject
import requests.ManualTimelineRequest
import strings.capitalizeFirst

class PublicTransportUiMapper @Inject constructor() {


  /**
   * Prices and segments keep the order of the domain model.
   */
  fun toUiModel(enterpriseModel: PublicTransportEnterpriseModel): ManualTimelineRequest.TimelineData.PrireTroRoute {
    val prices = enterpriseModel.priceRanges.map { toUiPriceRange(it) }
    val segments = enterpriseModel.segments.map {
      // kind is the lowercased enum name, for example TOWNCAR gives "towncar", the same spelling
      // the booking mapper matches on.
      ManualTimelineRequest.TimelineData.PrireTroRoute.TransportSegment2(
        vehicle = ManualTimelineRequest.TimelineData.PrireTroRoute.TransportSegment2.TransportVehicle2(
          name = capitalizeFirst(it.vehicle.name.lowercase()),
          kind = it.vehicle.name.lowercase()
        ),
        to = toUiPlace(it.to),
        from = toUiPlace(it.from),
        durationInMinutes = it.durationInMinutes,
        distanceInKM = it.distanceInKM,
        polyline = it.polyline,
        frequency = it.frequency,
        priceRanges = it.priceRanges.map { toUiPriceRange(it) },
        agency = it.agency,
        lineName = it.lineName,
        link = it.website?.let {
          // A link is sent only when the segment has a website.
          ManualTimelineRequest.TimelineData.PrireTroRoute.TransportSegment2.Link2(url = it)
        },
        isPreferred = it.isPreferred
      )
    }
    return ManualTimelineRequest.TimelineData.PrireTroRoute(
      name = enterpriseModel.name,
      to = toUiPlace(enterpriseModel.to),
      from = toUiPlace(enterpriseModel.from),
      durationInMinutes = enterpriseModel.durationInMinutes,
      distanceInKM = enterpriseModel.distanceInKM,
      priceRanges = prices,
      segments = segments
    )
  }

  fun toUiPlace(position: PublicTransportEnterpriseModel.Position): ManualTimelineRequest.TimelineData.PrireTroRoute.TransportPosition2 {
    return ManualTimelineRequest.TimelineData.PrireTroRoute.TransportPosition2(
      name = position.name,
      latitude = position.coordinate.latitude,
      longitude = position.coordinate.longitude,
    )
  }

  fun toUiPriceRange(price: PublicTransportEnterpriseModel.PriceRange): ManualTimelineRequest.TimelineData.PrireTroRoute.TransportPrice2 {
    return ManualTimelineRequest.TimelineData.PrireTroRoute.TransportPrice2(
      name = price.name,
      price = price.price,
      currency = price.currency,
      minPrice = price.minPrice,
      maxPrice = price.maxPrice,
      data = price.data
    )
  }
}
