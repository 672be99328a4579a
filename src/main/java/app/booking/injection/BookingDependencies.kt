/*
 * Gives the injector two mapper fields to fill after construction; reading either before injection
 * throws.
 */
package app.booking.injection

import app.mapper.CoordinateMapper
import app.recentlocation.RecentLocationMapper
import javax.inject.Inject

internal class BookingDependencies @Inject constructor() {
    @Inject lateinit var coordinateMapper: CoordinateMapper
    @Inject lateinit var locationMapper: RecentLocationMapper
}
