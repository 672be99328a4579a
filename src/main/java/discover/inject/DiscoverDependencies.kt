/*
 * Bundles four mapper instances that a javax.inject container fills by field injection; each field
 * throws if it is read before injection.
 */
package discover.inject

import app.mapper.AirportMapper
import app.mapper.CoordinateMapper
import app.mapper.TravelerMapper
import app.mapper.TripMapper
import javax.inject.Inject

class DiscoverDependencies @Inject constructor() {

    @Inject
    lateinit var locationProvider: CoordinateMapper

    @Inject
    lateinit var config: AirportMapper

    @Inject
    lateinit var addressFormatter: TripMapper

    @Inject
    lateinit var preferences: TravelerMapper

}
