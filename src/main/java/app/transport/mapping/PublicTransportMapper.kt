/*
 * Converts public transport routes between the enterprise model and the application-layer model in
 * both directions, copying route, segment and price range fields one for one. Positions keep their
 * name and convert their coordinate through CoordinateMapper both ways. Vehicle types go through
 * VehicleTypeMapper inward but through an inline when over TransportMode outward. List mapping
 * keeps element order, and empty lists map to empty lists.
 */
package app.transport.mapping

import app.mapper2.CoordinateMapper
import app.mapper2.VehicleTypeMapper
import app.model.TransportMode
import app.transport.PublicTransportApplicationModel as PublicTransportModel
import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.model.VehicleEnterpriseType
import javax.inject.Inject

/**
 * coordinateMapper is used in both directions; vehicleMapper only in toApplicationModel.
 */
class PublicTransportMapper @Inject constructor(
    private val coordinateMapper: CoordinateMapper,
    private val vehicleMapper: VehicleTypeMapper
) {

    /**
     * Maps [PublicTransportEnterpriseModel] to [PublicTransportModel]
     * that is present in the Application Layer.
     */
    fun toApplicationModel(enterpriseModel: PublicTransportEnterpriseModel): PublicTransportModel =
        PublicTransportModel(
            enterpriseModel.name,
            enterpriseModel.from.mapPosition(),
            enterpriseModel.to.mapPosition(),
            enterpriseModel.priceRanges.map { it.mapPriceRange() },
            enterpriseModel.segments.map {
                // Arguments are positional, so they must follow the order of the Segment
                // constructor's parameters. Two fields of the same type that are swapped, such as
                // two durations, would still compile and silently carry the wrong values.
                PublicTransportModel.Segment(
                    vehicleMapper.toAppModel(it.vehicle),
                    it.from.mapPosition(),
                    it.to.mapPosition(),
                    it.durationInMinutes,
                    it.distanceInKM,
                    it.transferDurationInMinutes,
                    it.priceRanges.map { it.mapPriceRange() },
                    it.agency,
                    it.polyline,
                    it.lineName,
                    it.frequency,
                    it.website,
                    it.isPreferred
                )
            },
            enterpriseModel.durationInMinutes,
            enterpriseModel.distanceInKM,
            enterpriseModel.order
        )

    /**
     * Maps [PublicTransportModel] to [PublicTransportEnterpriseModel]
     * that is present in the Enterprise Layer.
     */
    fun toEnterpriseModel(applicationModel: PublicTransportModel) =
        PublicTransportEnterpriseModel(
            applicationModel.name,
            applicationModel.from.mapsPosition(),
            applicationModel.to.mapsPosition(),
            applicationModel.priceRanges.map {
                // The outward price range copy is written out here and again for segments below,
                // while the inward copy is shared through mapPriceRange. A new PriceRange field
                // must be added in all three places.
                PublicTransportEnterpriseModel.PriceRange(
                    it.name,
                    it.currency,
                    it.price,
                    it.minPrice,
                    it.maxPrice,
                    it.data
                )
            },
            applicationModel.segments.map {
                PublicTransportEnterpriseModel.Segment(
                    when (it.vehicle) {
                        TransportMode.UNKNOWN -> VehicleEnterpriseType.UNKNOWN
                        TransportMode.PLANE -> VehicleEnterpriseType.PLANE
                        TransportMode.HELICOPTER -> VehicleEnterpriseType.HELICOPTER
                        TransportMode.CAR -> VehicleEnterpriseType.CAR
                        TransportMode.BUS -> VehicleEnterpriseType.BUS
                        TransportMode.TAXI -> VehicleEnterpriseType.TAXI
                        TransportMode.RIDESHARE -> VehicleEnterpriseType.RIDESHARE
                        TransportMode.SHUTTLE -> VehicleEnterpriseType.SHUTTLE
                        TransportMode.TOWNCAR -> VehicleEnterpriseType.TOWNCAR
                        TransportMode.TRAIN -> VehicleEnterpriseType.TRAIN
                        TransportMode.TRAM -> VehicleEnterpriseType.TRAM
                        TransportMode.CABLECAR -> VehicleEnterpriseType.CABLECAR
                        TransportMode.SUBWAY -> VehicleEnterpriseType.SUBWAY
                        TransportMode.FERRY -> VehicleEnterpriseType.FERRY
                        TransportMode.FOOT -> VehicleEnterpriseType.FOOT
                        TransportMode.ANIMAL -> VehicleEnterpriseType.ANIMAL
                        TransportMode.BICYCLE -> VehicleEnterpriseType.BICYCLE
                        TransportMode.UBER -> VehicleEnterpriseType.UBER
                    },
                    it.from.mapsPosition(),
                    it.to.mapsPosition(),
                    it.durationInMinutes,
                    it.distanceInKM,
                    it.transferDurationInMinutes,
                    it.priceRanges.map {
                        // Inside this lambda it is the price range, shadowing the segment it of
                        // the outer map, so the fields read here are the range's own.
                        PublicTransportEnterpriseModel.PriceRange(
                            it.name,
                            it.currency,
                            it.price,
                            it.minPrice,
                            it.maxPrice,
                            it.data
                        )
                    },
                    it.agency,
                    it.polyline,
                    it.lineName,
                    it.frequency,
                    it.website,
                    it.isPreferred
                )
            },
            applicationModel.durationInMinutes,
            applicationModel.distanceInKM,
            applicationModel.order
        )

    /**
     * A member extension, so it can reach the injected coordinateMapper. It converts toward the
     * application model, while mapsPosition, one letter apart, converts toward the enterprise
     * model.
     */
    private fun PublicTransportEnterpriseModel.Position.mapPosition() =
        PublicTransportModel.Position(
            name,
            coordinateMapper.toAppModel(coordinate)
        )

    /**
     * Reverse of mapPosition: the name is kept and the coordinate goes through
     * coordinateMapper.toEnterpriseModel.
     */
    private fun PublicTransportModel.Position.mapsPosition() =
        PublicTransportEnterpriseModel.Position(
            name,
            coordinateMapper.toEnterpriseModel(coordinate)
        )

    companion object {

        // Needs no injected mapper, so it sits in the companion. It is used for the price ranges
        // of both the route and each segment in toApplicationModel.
        private fun PublicTransportEnterpriseModel.PriceRange.mapPriceRange() =
            PublicTransportModel.PriceRange(
                this.name,
                this.currency,
                this.price,
                this.minPrice,
                this.maxPrice,
                this.data
            )

    }


}
