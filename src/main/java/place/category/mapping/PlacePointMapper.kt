/*
 * Injectable holder pairing a coordinate mapper with the place category mapper.
 */
package place.category.mapping

import app.mapper2.CoordinateMapper
import javax.inject.Inject

/**
 * PlaceMapper reaches both mappers through these public fields instead of injecting them itself.
 */
class PlacePointMapper @Inject constructor(
        val coordinateMapper: CoordinateMapper,
        val categoryMapper: PlaceCategoryMapper
)
