/*
 * Holds a CoordinateMapper and a TripMapper, which an injector sets into its fields after
 * construction.
 */
package menu.inject

import app.mapper.CoordinateMapper
import app.mapper.TripMapper
import javax.inject.Inject

class MenuDependencies @Inject constructor() {

    @Inject
    lateinit var presenter: CoordinateMapper

    @Inject
    lateinit var sectionProvider: TripMapper
}
