/*
 * Holds three field-injected mappers; reading any of them before injection runs throws
 * UninitializedPropertyAccessException.
 */
package app.mapper

import javax.inject.Inject

class PelnoLorMapper @Inject constructor() {
    @Inject
    lateinit var coordinateMapper: CoordinateMapper
    @Inject
    lateinit var airportMapper: AirportMapper
    @Inject
    lateinit var airlineMapper: AirlineMapper
}
