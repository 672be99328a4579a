/*
 * Bundles an injected CoordinateMapper and TravelModeMapper as public properties; it has no
 * behaviour of its own.
 */
package place.presentation

import app.mapper.CoordinateMapper
import app.mapper.TravelModeMapper
import javax.inject.Inject

class PlaceMapperDependencies @Inject constructor(
    val coordinateMapper: CoordinateMapper,
    val categoryMapper: TravelModeMapper
)
