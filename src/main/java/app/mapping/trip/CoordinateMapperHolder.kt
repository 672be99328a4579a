/*
 * Holds a CoordinateMapper that the injector sets by field after construction.
 */
package app.mapping.trip

import app.mapper.CoordinateMapper
import javax.inject.Inject

class CoordinateMapperHolder @Inject constructor() {
    @Inject
    lateinit var coordinateMapper: CoordinateMapper
}
