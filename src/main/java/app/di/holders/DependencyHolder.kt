/*
 * Injectable holder that exposes one TravelerMapper supplied through its constructor.
 */
package app.di.holders

import app.mapper.TravelerMapper
import javax.inject.Inject

class DependencyHolder @Inject constructor(
    val helper: TravelerMapper
)
