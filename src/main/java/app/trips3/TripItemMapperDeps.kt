/*
 * Bundles a TripItemMapper and a ChainedDayComparator, injected together as one dependency.
 */
package app.trips3

import app.sorting.ChainedDayComparator
import javax.inject.Inject

class TripItemMapperDeps @Inject constructor(
    val mapper: TripItemMapper,
    val dataSource: ChainedDayComparator,
)
