/*
 * Bundles three injected mappers into one object whose public properties callers can read; it
 * holds no logic.
 */
package place.mapping.di

import app.mapper.CoordinateMapper
import app.mapper.RouteMapper
import app.mapper.TripMapper
import javax.inject.Inject

class PlacePresentationFactory @Inject constructor(
    val addressMapper: TripMapper,
    val openingHoursMapper: RouteMapper,
    val coordinateMapper: CoordinateMapper
)
