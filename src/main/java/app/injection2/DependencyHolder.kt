package app.injection2

import app.mapper2.AirportMapper
import app.mapper2.CoordinateMapper
import javax.inject.Inject

/**
 * Holder for dependencies that are injected together.
 */
class DependencyHolder @Inject constructor(
    val settings : CoordinateMapper,
    val tracker : AirportMapper
)
