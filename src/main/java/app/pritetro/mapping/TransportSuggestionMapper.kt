/*
 * Turns a transport-options suggestion model and its neighbouring trip items into the application
 * model. Coordinates, vehicle types and public transport entries are converted by three lateinit
 * mappers, which injection must set before map runs.
 */
package app.pritetro.mapping

import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroTransportOptionsEnterpriseModel

import app.mapper2.CoordinateMapper
import app.mapper2.VehicleTypeMapper
import app.transport.TransportOptionFilterApplicationModel as TransportOptionFilterModel
import app.transport.mapping.PublicTransportMapper
import app.trip.items.TripItem
import app.trip.suggestion.PriteTroTransportOptionsApplicationModel
import app.trip.suggestion.PriteTroNotificationApplicationModel as PriteTroNotification

import javax.inject.Inject

/**
 * Builds a PriteTroTransportOptionsApplicationModel. The public transport options are supplied by the caller, not read
 * from the model.
 */
class TransportSuggestionMapper @Inject constructor() {

    @Inject
    lateinit var coordinateMapper: CoordinateMapper
    @Inject
    lateinit var publicTransportMapper: PublicTransportMapper
    @Inject
    lateinit var vehicleTypeMapper: VehicleTypeMapper

    /**
     * Each option goes through publicTransportMapper in order, so the empty list that
     * PriteTroMapper passes yields an empty result list.
     */
    fun map(model: PriteTroTransportOptionsEnterpriseModel,
            afterTripItem: TripItem,
            beforeTripItem: TripItem,
            transportOptions: List<PublicTransportEnterpriseModel>): PriteTroTransportOptionsApplicationModel {
        // The from and to positions each pair the endpoint's date with its coordinate converted by
        // coordinateMapper.
        return PriteTroTransportOptionsApplicationModel(
            model.id,
            model.dayId,
            afterTripItem,
            beforeTripItem,
            PriteTroTransportOptionsApplicationModel.Position(model.from.date, with(coordinateMapper) { model.from.coordinate.toAppModel() }),
            PriteTroTransportOptionsApplicationModel.Position(model.to.date, with(coordinateMapper) { model.to.coordinate.toAppModel() }),
            model.notifications?.map {
                // Null notifications stay null rather than becoming an empty list, and a
                // notification without a coordinate keeps a null coordinate.
                PriteTroNotification(
                    it.id,
                    it.message,
                    it.sendDateTime,
                    it.deeplink,
                    it.coordinate?.let { with(this@TransportSuggestionMapper.coordinateMapper) { it.toAppModel() } },
                    it.radiusInMeters
                )
            },
            model.suggestedTransportOption,
            model.transportOptionFilters?.map {
                // Filters follow the same null rule. Only the vehicle type is converted; exclude,
                // preferred, source and sort are passed on unchanged.
                TransportOptionFilterModel(
                    with(vehicleTypeMapper) { it.type.toAppModel() },
                    it.exclude,
                    it.preferred,
                    it.source,
                    it.sort
                )
            },
            transportOptions.map { publicTransportMapper.toApplicationModel(it) }
        )
    }

}
