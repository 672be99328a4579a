/*
 * Describes a box by its north-east and south-west corner coordinates.
 */
package app.model

data class CoordinateBoundingBoxApplicationModel(
    val northEast: CoordinateApplicationModel,
    val southWest: CoordinateApplicationModel
)
