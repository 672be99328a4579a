/*
 * Holds a coordinate mapper and an address mapper, both filled by field injection.
 */
package app.travel.mapper

import app.mapper2.AddressMapper
import app.mapper2.CoordinateMapper
import javax.inject.Inject

class HotelDependencies @Inject constructor() {
    @Inject lateinit var coordinateMapper: CoordinateMapper
    @Inject lateinit var addressMapper: AddressMapper
}
