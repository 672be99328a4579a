/*
 * Exposes the constructor-injected CoordinateMapper as the read-only locationMapper property.
 */
package app.mapping.trip

import app.mapper.CoordinateMapper
import javax.inject.Inject

class LocationMapperHolder @Inject constructor(val locationMapper: CoordinateMapper)
