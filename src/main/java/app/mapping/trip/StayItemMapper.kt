/*
 * Declares an injectable holder of four constructor-injected collaborators, exposed as public
 * properties, with no methods of its own.
 */
package app.mapping.trip

import app.mapper.StayMapper
import app.mapper.TravelModeMapper
import app.stay.StaySource
import app.stay.StayStore
import javax.inject.Inject

class StayItemMapper @Inject constructor(val staySource: StaySource, val stayStore: StayStore, val stayMapper: StayMapper, val routeMapper: TravelModeMapper)
