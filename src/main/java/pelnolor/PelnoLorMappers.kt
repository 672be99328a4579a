package pelnolor

import app.mapper2.AirlineMapper
import app.mapper2.AirportMapper
import app.mapper2.CoordinateMapper
import javax.inject.Inject

/**
 * Groups the three mappers so that PelnoLorMapper needs only one injected field.
 */
class PelnoLorMappers @Inject constructor() {

    @Inject
    lateinit var coordinateMapper: CoordinateMapper

    @Inject
    lateinit var airportMapper: AirportMapper

    @Inject
    lateinit var airlineMapper: AirlineMapper
}
