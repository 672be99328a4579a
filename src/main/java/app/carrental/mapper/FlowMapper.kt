package app.carrental.mapper

import app.mapper.AirportMapper
import app.mapper.CoordinateMapper
import app.mapper.TravelerMapper
import app.mapper.TripMapper
import javax.inject.Inject

/**
 * The mappers the car rental detail presenter hands to its subscriber: pick-up/drop-off
 * coordinates, airports and addresses, and the rental's carbon emission, each to its
 * presentation model.
 */
class FlowMapper @Inject constructor(
    val coordinateMapper: CoordinateMapper,
    val airportMapper: AirportMapper,
    val addressMapper: TripMapper,
    val carbonEmissionMapper: TravelerMapper
)
