/*
 * Converts a transit directions response into public transport enterprise models, one for each
 * route that has at least one leg. Each model is built only from the route's first leg: its start
 * and end address with coordinates, an optional single fare price range, and one segment per step.
 * A segment's vehicle type comes from the transit line's vehicle type or, when that is null, from
 * the step's travel mode. Routes with no legs are skipped, and an empty route list gives an empty
 * list.
 */
package place.mapper

import app.maps.model.TransportDirectionsResponse
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.model.VehicleEnterpriseType
import javax.inject.Inject
import mapping2.Mapper

/**
 * Holds no state and needs no dependencies; map only hands the response to the private extension
 * below.
 */
class PublicTransportModelMapper @Inject constructor() :
    Mapper<TransportDirectionsResponse, List<PublicTransportEnterpriseModel>> {

    override fun map(remoteModel: TransportDirectionsResponse): List<PublicTransportEnterpriseModel> =
        remoteModel.toPublicTransportModels()

    /**
     * An empty route list returns an immutable empty list at once; otherwise routes are appended
     * in their original order to a mutable list that becomes the result.
     */
    private fun TransportDirectionsResponse.toPublicTransportModels() = if (this.routes.isEmpty()) {
        emptyList()
    } else {
        mutableListOf<PublicTransportEnterpriseModel>().apply {
            this@toPublicTransportModels.routes.forEach {
                // A route with no legs returns from this forEach lambda only, so later routes
                // still map; legs after the first are never read.
                val leg = it.legs.firstOrNull() ?: return@forEach
                // Durations are divided by 60 with the fraction dropped, so 150 gives 2 and 59
                // gives 0; distances are divided by 1000, so 2500 gives 2.5. A missing step
                // distance becomes 0.0, while a missing leg duration or distance stays null. A
                // fare yields exactly one price range holding only currency and value, and segment
                // price ranges are always empty. Segment positions carry an empty address, and
                // agency and website both come from the line's first agency.
                this.add(
                    PublicTransportEnterpriseModel(
                        from = PublicTransportEnterpriseModel.Position(
                            leg.startAddress,
                            CoordinateEnterpriseModel(leg.startLocation.lat, leg.startLocation.lng)
                        ),
                        to = PublicTransportEnterpriseModel.Position(
                            leg.endAddress,
                            CoordinateEnterpriseModel(leg.endLocation.lat, leg.endLocation.lng)
                        ),
                        priceRanges = it.fare?.let { fare ->
                            listOf(PublicTransportEnterpriseModel.PriceRange(
                                name = null,
                                currency = fare.currency,
                                price = fare.value,
                                minPrice = null, maxPrice = null, data = null
                            ))
                        } ?: emptyList(),
                        segments = leg.steps.map { step ->
                            PublicTransportEnterpriseModel.Segment(
                                // The transit vehicle type wins over the step's travel mode when present
                                vehicle = step.transitDetails?.line?.vehicle?.type.let { type ->
                                    when (type ?: step.travelMode) {
                                        "RAIL",
                                        "HEAVY_RAIL",
                                        "COMMUTER_TRAIN",
                                        "HIGH_SPEED_TRAIN",
                                        "LONG_DISTANCE_TRAIN" -> {
                                            // When the vehicle type is present but not listed, the
                                            // travel mode is not consulted and the result is
                                            // UNKNOWN; all rail types except metro, subway and
                                            // monorail map to train.
                                            VehicleEnterpriseType.TRAIN
                                        }
                                        "METRO_RAIL",
                                        "SUBWAY" -> {
                                            // Metro rail and subway share one type.
                                            VehicleEnterpriseType.SUBWAY
                                        }
                                        "MONORAIL",
                                        "TRAM",
                                        "TROLLEYBUS" -> {
                                            // Monorail and trolleybus are grouped with tram.
                                            VehicleEnterpriseType.TRAM
                                        }
                                        "CABLE_CAR",
                                        "FUNICULAR" -> {
                                            // Funicular shares the cable car type.
                                            VehicleEnterpriseType.CABLECAR
                                        }
                                        "BUS",
                                        "INTERCITY_BUS" -> {
                                            // Intercity buses are not told apart from local buses.
                                            VehicleEnterpriseType.BUS
                                        }
                                        "FERRY" -> {
                                            VehicleEnterpriseType.FERRY
                                        }
                                        "SHARE_TAXI" -> {
                                            // Share taxi is reported as rideshare.
                                            VehicleEnterpriseType.RIDESHARE
                                        }
                                        "WALKING" -> {
                                            // Only the exact upper-case string matches; any other
                                            // value falls to UNKNOWN.
                                            VehicleEnterpriseType.FOOT
                                        }
                                        else -> VehicleEnterpriseType.UNKNOWN
                                    }
                                },
                                from = PublicTransportEnterpriseModel.Position(
                                    "",
                                    CoordinateEnterpriseModel(step.startLocation.lat, step.startLocation.lng)
                                ),
                                to = PublicTransportEnterpriseModel.Position(
                                    "",
                                    CoordinateEnterpriseModel(step.endLocation.lat, step.endLocation.lng)
                                ),
                                agency = step.transitDetails?.line?.agencies?.firstOrNull()?.name,
                                lineName = step.transitDetails?.line?.name,
                                website = step.transitDetails?.line?.agencies?.firstOrNull()?.url,
                                polyline = step.polyline.points,
                                durationInMinutes = (step.duration.value / 60).toInt(),
                                distanceInKM = step.distance?.let { it.value / 1000.0 } ?: 0.0,
                                transferDurationInMinutes = null,
                                priceRanges = emptyList(),
                                frequency = null,
                                isPreferred = null
                            )
                        },
                        durationInMinutes = leg.duration?.let { leg -> (leg.value / 60).toInt() },
                        distanceInKM = leg.distance?.let { dist -> dist.value / 1000.0 },
                        name = null,
                        order = null
                    )
                )
            }
        }
    }
}
