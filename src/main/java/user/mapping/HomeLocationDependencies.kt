/*
 * Holds the coordinate mapper that UserModelMapper uses to convert home location coordinates.
 */
package user.mapping

import app.mapper2.CoordinateMapper
import javax.inject.Inject

class HomeLocationDependencies @Inject constructor(
    val helper: CoordinateMapper
)
