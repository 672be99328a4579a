/*
 * Bundles four mappers supplied through constructor injection, so a consumer takes one parameter
 * instead of four.
 */
package app.injection

import javax.inject.Inject
import mobileui.mapper.AddressMapper
import mobileui.mapper.CoordinateMapper
import mobileui.mapper.PlaceCategoryMapper
import hotel.amenities.AmenitiesMapper

class ProfileDependencies @Inject constructor(
    val repository: CoordinateMapper,
    val tracker: AddressMapper,
    val store: PlaceCategoryMapper,
    val settings: AmenitiesMapper
)
