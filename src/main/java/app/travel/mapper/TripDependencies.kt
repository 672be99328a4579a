/*
 * Holds coordinate, address, support and carbon emission mappers. All four are lateinit fields
 * that stay unset until field injection runs.
 */
package app.travel.mapper

import app.mapper2.AddressMapper
import app.mapper2.CarbonEmissionMapper
import app.mapper2.CoordinateMapper
import app.mapper2.SupportMapper
import javax.inject.Inject

class TripDependencies @Inject constructor() {
    @Inject lateinit var coordinateMapper: CoordinateMapper
    @Inject lateinit var addressMapper: AddressMapper
    @Inject lateinit var supportMapper: SupportMapper
    @Inject lateinit var carbonEmissionMapper: CarbonEmissionMapper
}
