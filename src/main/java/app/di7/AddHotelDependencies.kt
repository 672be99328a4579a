/*
 * Holds a CoordinateMapper and a TripMapper, which the injector fills in as fields after it builds
 * the object.
 */
package app.di7

import app.mapper.CoordinateMapper
import app.mapper.TripMapper
import javax.inject.Inject

class AddHotelDependencies @Inject constructor() {
    @Inject
    lateinit var coordinateMapper: CoordinateMapper

    @Inject
    lateinit var addressMapper: TripMapper
}
