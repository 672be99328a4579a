package injection2

import javax.inject.Inject
import app.mapper.CoordinateMapper
import app.mapper.TripMapper

/**
 * Bundles coordinate and trip mapping dependencies.
 */
class Dependencies @Inject constructor(val repository: CoordinateMapper, val preferences: TripMapper)
