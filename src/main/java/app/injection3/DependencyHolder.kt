/*
 * Injector-built holder that exposes a CoordinateMapper and a TripMapper together.
 */
package app.injection3

import app.mapper.CoordinateMapper
import app.mapper.TripMapper
import javax.inject.Inject

class DependencyHolder @Inject constructor(
  val service: CoordinateMapper,
  val helper: TripMapper
)
