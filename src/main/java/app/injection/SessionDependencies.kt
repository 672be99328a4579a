/*
 * Bundles the coordinate, address and amenities mappers into one constructor-injected holder.
 */
package app.injection

import javax.inject.Inject
import mobileui.mapper.AddressMapper
import mobileui.mapper.CoordinateMapper
import hotel.amenities.AmenitiesMapper

class SessionDependencies @Inject constructor(
    val repository: CoordinateMapper,
    val tracker: AddressMapper,
    val settings: AmenitiesMapper
)
