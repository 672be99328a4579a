/*
 * Holds a place mapper, a coordinate mapper and a place category mapper. They are passed in
 * through the constructor and exposed as public read-only properties.
 */
package app.travel.mapper

import app.mapper2.CoordinateMapper
import place.category.mapping.PlaceCategoryMapper
import place.category.mapping.PlaceMapper
import javax.inject.Inject

class ItemDependencies @Inject constructor(
    val placeMapper: PlaceMapper,
    val coordinateMapper: CoordinateMapper,
    val placeCategoryMapper: PlaceCategoryMapper
)
